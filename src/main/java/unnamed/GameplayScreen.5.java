package unnamed;

public class GameplayScreen extends BaseScreen {

	Display2 dataReader;
	boolean busy;
    boolean pendingAction = false;

	public static boolean debugMode;
	public int dragDistance;
	public int repeatCount;
	public static float dragScale;


	byte cursorIndex;
	boolean itemChosen;
	boolean alternate;
	boolean hardMode;
	boolean flipOrder;
	boolean active;

	boolean bowling;

	public static ListMenu canvas;
	static GameData board;
	public static GameCore game;
	static Image iconAtlas;
    Image barImage;

	int balls;
	int extras;
	ShotSimulator clock;
	Point start;
	Point endPoint;
	Point center;
	static Rect panelBounds;
	Point targetPoint;
	PointList fireAnim;
	int delayCounter;
	int accum;
	int ballIndex;
	int lastSelection;
	public static int state;
	int lastOption;
	public static int currentMenu;
	int ballSpeed;
	int frameCounter3;
	int lastFrame;
	int bounceCount;
	boolean catchAttempt;
	boolean finished;
	boolean gameOver;
	public static boolean paused;
	boolean lastResult;
	public static Image prevButtonImage;
	public static Image nextButtonImage;
	public static Image capPicture;
	public static Image downButtonImage;
	public static Image centerButtonImage;
	public static Image bootPicture;
	public static boolean clearScreen = false;
	public static int highlightIndex = -1;

	public void handleTap(){

		if(Display2.mode == 1) {

			if(Display2.subMode == 2) {
				if (game.match.progress < (game.firstStage.start + game.firstStage.length)) {
					Messenger.show(game.firstStage.messageId);
					game.firstStage.shown = true;
					if (game.state == 0) {
						game.tracker.post(game.firstStage.messageId);
					}

					game.refresh();
					itemChosen = true;
				} else {
					Messenger.show(4);
					if (game.activePlayer == Display2.playerTwoId) {
						game.tracker.post(4);
					}
					game.refresh();
				}
				return;

			} else if (Display2.subMode == 1) {

				if(game.match.progress == game.firstStage.start) {
					Messenger.show(game.firstStage.messageId);
					game.firstStage.shown = true;
					if(game.state == 0) {
						game.tracker.post(game.firstStage.messageId);
					}
					game.refresh();
					itemChosen = true;
				} else if(game.match.progress == game.secondStage.start){
                    Messenger.show(game.secondStage.messageId);
                    game.secondStage.shown = true;
                    if(game.state == 0) {
                        game.tracker.post(game.secondStage.messageId);
                    }
                    game.refresh();
                    itemChosen = true;
				} else if(game.match.progress == game.thirdStage.start){
                    if(game.thirdStage.shown == false && game.thirdStage.skipped == false) {
						Messenger.show(game.thirdStage.messageId);
						game.thirdStage.shown = true;
						if (game.state == 0) {
							game.tracker.post(game.thirdStage.messageId);
						}
						game.refresh();
						itemChosen = true;
					}
                } else if(game.match.progress >= (game.thirdStage.start + game.thirdStage.length)) {
                    Messenger.show(4);
                    if(game.state == 0) {
                        game.tracker.post(4);
                    }
                    game.refresh();
                }
            } else if (Display2.subMode == 0) {
				Messenger.show(4);
				if (game.state == 0) {
					game.tracker.post(4);
				}
				game.refresh();
			}

		} else if(Display2.mode == 0) {

			if (game.match.progress < (game.firstStage.start + game.firstStage.length)) {
				Messenger.show(game.firstStage.messageId);
				game.firstStage.shown = true;
				if (game.state == 0) {
					game.tracker.post(game.firstStage.messageId);
				}

				game.refresh();
				itemChosen = true;
			} else {
				Messenger.show(4);
				if (game.activePlayer == Display2.playerTwoId) {
					game.tracker.post(4);
				}
				game.refresh();
			}
		}
	}

    public byte[] buildStatusBytes() {
        byte[] cache = null;
        if(Messenger.lastId != 4) {
            String text = "";

            text += Display2.texts[161];
            text += " ";
            text += Messenger.lastId;

            cache = text.getBytes();
        }
        return cache;
    }


	static int buttonHeight = 50;
	static int buttonHeight2 = 57;
	static int centerX = ((Display2.screenWidth  - GameplayScreen.buttonHeight) >> 1);
	static int centerY = GameplayScreen.rowOneY;
	static int rowThreeX = GameplayScreen.centerX + (GameplayScreen.buttonHeight - 3);
	static int rowThreeY = GameplayScreen.rowOneY;
	static int downX = GameplayScreen.rowThreeX + GameplayScreen.buttonHeight - 6;
	static int downY = GameplayScreen.rowOneY;
	static int leftX = GameplayScreen.centerX - GameplayScreen.buttonHeight - 0;
	static int leftY = GameplayScreen.rowOneY;
	static int rightX = GameplayScreen.leftX - GameplayScreen.buttonHeight;
	static int rightY = GameplayScreen.rowOneY;

	public static void drawButtons(int numItems) {

		if (!GameplayScreen.paused){
			if (numItems == 0) {
				Display2.graphics.drawRegion(GameplayScreen.centerButtonImage, GameplayScreen.centerX, GameplayScreen.centerY, 0, 0, GameplayScreen.centerButtonImage.getWidth(), GameplayScreen.centerButtonImage.getHeight(), 0, 2);

				if(GameplayScreen.clearScreen == true && GameplayScreen.highlightIndex == 21){
					Display2.graphics.drawRegion(GameplayScreen.bootPicture, GameplayScreen.centerX, GameplayScreen.centerY, 0, 0, GameplayScreen.bootPicture.getWidth(), GameplayScreen.bootPicture.getHeight(), 0, 2);
				}
			} else {
				Display2.graphics.drawRegion(GameplayScreen.prevButtonImage, GameplayScreen.rightX, GameplayScreen.rightY, 0, 0, GameplayScreen.prevButtonImage.getWidth(), GameplayScreen.prevButtonImage.getHeight(), 0, 2);
				Display2.graphics.drawRegion(GameplayScreen.nextButtonImage, GameplayScreen.leftX, GameplayScreen.leftY, 0, 0, GameplayScreen.nextButtonImage.getWidth(), GameplayScreen.nextButtonImage.getHeight(), 0, 2);
				Display2.graphics.drawRegion(GameplayScreen.capPicture, GameplayScreen.rowThreeX, GameplayScreen.rowThreeY, 0, 0, GameplayScreen.capPicture.getWidth(), GameplayScreen.capPicture.getHeight(), 0, 2);
				Display2.graphics.drawRegion(GameplayScreen.downButtonImage, GameplayScreen.downX, GameplayScreen.downY, 0, 0, GameplayScreen.downButtonImage.getWidth(), GameplayScreen.downButtonImage.getHeight(), 0, 2);

				// check to see what button is highlighted and draws the button cap around it
				if(GameplayScreen.clearScreen == true && GameplayScreen.highlightIndex != -1) {
					switch (GameplayScreen.highlightIndex) {
						case 1:
							Display2.graphics.drawRegion(GameplayScreen.bootPicture, GameplayScreen.rightX, GameplayScreen.rightY, 0, 0, GameplayScreen.bootPicture.getWidth(), GameplayScreen.bootPicture.getHeight(), 0, 2);
							break;
						case 2:
							Display2.graphics.drawRegion(GameplayScreen.bootPicture, GameplayScreen.rowThreeX, GameplayScreen.rowThreeY, 0, 0, GameplayScreen.bootPicture.getWidth(), GameplayScreen.bootPicture.getHeight(), 0, 2);
							break;
						case 5:
							Display2.graphics.drawRegion(GameplayScreen.bootPicture, GameplayScreen.downX, GameplayScreen.downY, 0, 0, GameplayScreen.bootPicture.getWidth(), GameplayScreen.bootPicture.getHeight(), 0, 2);
							break;
						case 6:
							Display2.graphics.drawRegion(GameplayScreen.bootPicture, GameplayScreen.leftX, GameplayScreen.leftY, 0, 0, GameplayScreen.bootPicture.getWidth(), GameplayScreen.bootPicture.getHeight(), 0, 2);
							break;
					}
				}

			}
		}
	}


	public void layoutButtons() {
		boolean flag = false;
		clearButtons();


		// cases for each menu to set the buttons for that selection
		switch (currentMenu) {
			case 0:
                clearButtons();
                flag = false;
				break;
			case 2:
				touch.buttonCount = 3;
				clearButtons();


				buttonIndex = 0;
				if (ballSpeed == 8) {
					setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75,
							30, 29);
				} else {
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
				}
				buttonIndex++;

				setButton(buttonIndex, 95, 265, 44, 26, 1);
				buttonIndex++;
				setButton(buttonIndex, 115, 265, 44, 26, 6);
				buttonIndex++;

				flag = true;
				break;
			case 3:
				touch.buttonCount = 3;
				clearButtons();


				buttonIndex = 0;
				if (ballSpeed == 8) {
					setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75,
							30, 29);
				} else if (ballSpeed == 2) {
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
				}
				buttonIndex++;

				setButton(buttonIndex, 95, 265, 49, 31, 1);
				buttonIndex++;
				setButton(buttonIndex, 115, 265, 49, 31, 6);
				buttonIndex++;

				flag = true;
				break;
			case 4:
				touch.buttonCount = 3;
				clearButtons();


				buttonIndex = 0;
				if (ballSpeed == 8) {
					setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75,
							30, 29);
				} else if (ballSpeed == 3) {
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
				}
				buttonIndex++;

				setButton(buttonIndex, 95, 265, 44, 26, 1);
				buttonIndex++;
				setButton(buttonIndex, 115, 265, 44, 26, 6);
				buttonIndex++;

				flag = true;
				break;
			case 5:
                clearButtons();
				addButton(Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75, 30, 29);
				addButton(0, Display2.screenHeight  - 30, 75, 30, 27);
				addButton(47, 102, 44, 26, 2);
				addButton(172, 102, 44, 26, 5);
				flag = true;
				break;
			case 9:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;
				setButton(buttonIndex, 36, Display2.screenHeight  - 30, 75, 30,
						29);
				buttonIndex++;

				flag = false;
				break;
			case 11:
				touch.buttonCount = 3;
				clearButtons();


				buttonIndex = 0;
				setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75, 30,
						29);
				buttonIndex++;


				setButton(buttonIndex, 81, 249, 44, 26, 1);
				buttonIndex++;
				setButton(buttonIndex, 126, 248, 44, 26, 6);
				buttonIndex++;


				flag = true;

				break;
			case 15: {
				touch.buttonCount = 2;
				int paddingDivisor = 96;
				clearButtons();


				buttonIndex = 0;

				setButton(buttonIndex, 65,
						270, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
				buttonIndex++;

				setButton(buttonIndex, 65,
						295, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
				buttonIndex++;

				flag = true;
				break;
			}
			case 16:
				if (hardMode) {
					int paddingDivisor = 96;
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;

					setButton(buttonIndex, 65,
							244, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
					buttonIndex++;

					setButton(buttonIndex, 65,
							270, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
					buttonIndex++;
				} else {
					touch.buttonCount = 1;
					clearButtons();


					buttonIndex = 0;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
					buttonIndex++;
				}

				flag = true;

				break;
			case 17:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
						30, 27);
				buttonIndex++;

				break;

            case 20:
                touch.buttonCount = 2;
                clearButtons();


                buttonIndex = 0;

                setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
                        30, 27);
                buttonIndex++;

                setButton(buttonIndex, Display2.screenWidth  - 75,
                        Display2.screenHeight  - 30, 75, 30, 29);
                buttonIndex++;

                break;

			case 23:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				if (!bowling) {
					setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75,
							30, 29);
					buttonIndex++;

				} else {
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
					buttonIndex++;
				}

				flag = true;
			break;

			case 32:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
						30, 27);
				buttonIndex++;

				break;
			default:
				break;
		}
		// If the menu hasn't already defined the buttons, lay them out for the game state
		if (!flag) {

			switch (state) {
				case 1:
					touch.buttonCount = 7;
					clearButtons();


					buttonIndex = 0;

					setButton(buttonIndex, rightX, rightY
							, buttonHeight, buttonHeight2, 1);
					buttonIndex++;

					setButton(buttonIndex, leftX, leftY, buttonHeight,
							buttonHeight2, 6);
					buttonIndex++;

					setButton(buttonIndex, rowThreeX, rowThreeY
							, buttonHeight, buttonHeight2, 2);
					buttonIndex++;

					setButton(buttonIndex, downX, downY, buttonHeight,
							buttonHeight2, 5);
					buttonIndex++;

					setButton(buttonIndex, centerX, centerY, buttonHeight,
							buttonHeight2, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75, 30,
							27);
					buttonIndex++;

					setButton(buttonIndex, Display2.screenWidth  - 75, Display2.screenHeight  - 30, 75, 30,
							29);
					buttonIndex++;
					break;
				case 3:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, centerX, centerY, buttonHeight,
							buttonHeight2, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
					buttonIndex++;
					break;
				case 4:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, centerX, centerY, buttonHeight,
							buttonHeight2, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75,
							30, 27);
					buttonIndex++;
					break;
				case 5:
					touch.buttonCount = 5;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, leftX, leftY, buttonHeight,
							buttonHeight2, 6);
					buttonIndex++;

					setButton(buttonIndex, rowThreeX, rowThreeY
							, buttonHeight, buttonHeight2, 2);
					buttonIndex++;

					setButton(buttonIndex, downX, downY, buttonHeight,
							buttonHeight2, 5);
					buttonIndex++;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75, 30,
							27);
					buttonIndex++;

					if (finished == true) {
						setButton(buttonIndex, rightX, rightY, buttonHeight,
								buttonHeight2, 1);
						buttonIndex++;
					}
					break;
				case 6:
					touch.buttonCount = 6;
					clearButtons();


					buttonIndex = 0;
					if (finished == true) {
						setButton(buttonIndex, centerX, centerY, buttonHeight, buttonHeight2, 21);
					} else {
						// the whole screen above the bottom bars acts as the fire button
						setButton(buttonIndex, 0, 0, Display2.screenWidth, Display2.screenHeight  - (Display2.barHeight() << 1), 21);
					}
					buttonIndex++;

					setButton(buttonIndex, rightX, rightY
							, buttonHeight, buttonHeight2, 1);
					buttonIndex++;

					setButton(buttonIndex, leftX, leftY, buttonHeight,
							buttonHeight2, 6);
					buttonIndex++;

					setButton(buttonIndex, rowThreeX, rowThreeY
							, buttonHeight, buttonHeight2, 2);
					buttonIndex++;

					setButton(buttonIndex, downX, downY, buttonHeight,
							buttonHeight2, 5);
					buttonIndex++;

					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75, 30,
							27);
					buttonIndex++;

					break;
				case 8:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75, 30,
							27);
					buttonIndex++;


					setButton(buttonIndex, Display2.screenWidth  - 75,
							Display2.screenHeight  - 30, 75, 30, 29);
					buttonIndex++;
					break;
				case 10:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, 0, Display2.screenHeight  - 30, 75, 30,
							27);
					buttonIndex++;


					setButton(buttonIndex, Display2.screenWidth  - 75,
							Display2.screenHeight  - 30, 75, 30, 29);
					buttonIndex++;

					break;
			} // end touch switch
		}
	}

	// resets game
	void reset() {

		Display2.dialogOpen = false;

        pendingAction = false;

		busy = false;
		itemChosen = false;
		lastResult = false;
		alternate = false;
		hardMode = false;
		flipOrder = false;
		active = true;
		game.match.resumed = false;
		GameplayScreen.paused = false;
		currentMenu = -1;
		ballSpeed = -1;
		frameCounter3 = 0;
		lastFrame = 0;
		bounceCount = 0;
		catchAttempt = false;
		finished = true;
		delayCounter = 35;
		accum = 0;
		lastSelection = -1;
		ballIndex = 0;

		center.set(Display2.screenWidth  >> 1, Display2.screenHeight  >> 1);

		start.set(121, 223);
		endPoint.set(121, 67);

		clock.reset();
		board.reset();
		game.bind(clock, board.grid);


		gameOver = false;
		game.suspended = false;

		layoutPanels();

		resetState();

		reset2();

		centerAnimation();



		targetPoint.set(Display2.screenWidth  >> 1, Display2.screenHeight  >> 1);

		cursorIndex = 3;

		game.firstStage.reset();
		game.secondStage.reset();
		game.thirdStage.reset();

		game.firstStage.configure(Display2.matchConfig);
		game.secondStage.configure(Display2.matchConfig);
		game.thirdStage.configure(Display2.matchConfig);
		if (Display2.subMode == 0 && Display2.mode == 1) {
			Messenger.show(4);
		} else {
			Messenger.show(game.firstStage.messageId);
		}
		game.firstStage.shown = true;
		game.tracker.post(game.firstStage.messageId);
		game.refresh();

		Display2.activate(Display2.backgroundLayer);
        Display2.activate(Display2.foregroundLayer);
		canvas.setMode(1);
		canvas.setScroll(0);
		canvas.setFlags((byte) (1), (byte) (0),
				(byte) (0));
		canvas.setColors(-2241903, -1, -1709845,
				-1, -16777216, -16777216);

		state = -1;
		lastOption = -1;
		game.activePlayer = -1;

		Display2.dialog.setBounds(0, Display2.screenHeight  - Display2.barHeight(), Display2.screenWidth , Display2
				.barHeight());
		Display2.dialog.setBackground(-16777216);
		Display2.dialog.setStyle((byte) (0), -1);

		panelBounds.setBounds(0, (Display2.screenHeight
				- iconAtlas.getHeight() - Display2.dialog.border.size),
				Display2.screenWidth , iconAtlas.getHeight());

		closeDetails();

		balls = 0;
		extras = 0;

		Display2.spectating = false;

		ScoreOverlay.clear();

	}

	void commitGameState() {

		ScoreOverlay.entries.removeAllElements();

		dataReader.restoring = false;

		game.match.close();


		switch (Display2.mode) {
			case 0:
				Display2.loader.prepareSolo(board.grid, game.match);
				break;
			case 1:
				Display2.loader.prepareVersus(board.grid, game.match, Display2.connection);
				break;
		}

		Display2.scoreboard.setPlayer(0, Display2.playerOneId);
		Display2.scoreboard.setPlayer(1, Display2.playerTwoId);

		board.firstSetting = Display2.firstSetting;
		board.secondSetting = Display2.secondSetting;
		board.thirdSetting = Display2.thirdSetting;
		board.fourthSetting = Display2.fourthSetting;
		board.fifthSetting = Display2.fifthSetting;
		board.sixthSetting = Display2.sixthSetting;
		board.seventhSetting = Display2.seventhSetting;
		board.eighthSetting = Display2.eighthSetting;

		game.tracker.applyOption(Display2.selectedOption);

		GameCore.storedOption = Display2.selectedOption;
	}

	public static void restoreGame() {
		AudioManager.enabled = false;
		game.match.close();

		game.match.reset();
		game.match.restore();

		Display2.loader.reload(board.grid, game.match);

		Display2.timer.reset();

		Display2.loader.commit();
	}

	void startSession() {

		AudioManager.enabled = true;
		Display2.selectedOption = GameCore.storedOption;

		switch (Display2.mode) {
			case 0:

				Display2.loader.beginSolo(board.grid, game.match);

				AudioManager.soloPlayed = true;
				break;

			case 1:

				switch (Display2.subMode) {
					case 0:
						AudioManager.subModeZeroPlayed = true;
						break;
					case 1:
						AudioManager.subModeOnePlayed = true;
						break;
					case 2:
						AudioManager.subModeTwoPlayed = true;
						break;
				}

				Display2.loader.beginVersus(board.grid, game.match, Display2.connection);
				AudioManager.versusPlayed = true;
				break;
		}

		Display2.timer.reset();

		Display2.loader.commit();
	}



	public void resetDragState() {
		GameplayScreen.debugMode = false;
		repeatCount = 0;
		dragDistance = 0;
		dragScale = 4096.0f;
	}

	public void trackSwipe(int deltaX, boolean initialBegin) {

		if (currentMenu == 29 || currentMenu == 27 || currentMenu == 28 || currentMenu == 31) {
			resetDragState();
			return;
		}

		if (game.match.firstPlayer == Display2.playerOneId) {

			if (deltaX == 0 || (deltaX == 1 && game.match.hasFlag(64))) {
				repeatCount++;
			} else if (deltaX > 0 && !game.match.hasFlag(128)) {
				repeatCount = 0;
			}

			if (repeatCount >= 3) {
				GameplayScreen.debugMode = true;

				return;
			}

		} else if (game.match.secondPlayer == Display2.playerOneId) {

			if (GameplayScreen.debugMode && deltaX == 0) {
				resetDragState();
				return;
			}

			int dragWidth = ((3 + game.difficulty.getLevel()) * 4);

			dragDistance += deltaX;
			if (initialBegin) {
				dragDistance = 0;
			}

			if (dragDistance >= dragWidth) {
				GameplayScreen.debugMode = true;
			}

		}

		return;
	}

	void drawSwipeHint() {

		if (finished) {

			if (game.match.firstPlayer == Display2.playerOneId && state < 8 && state > 0) {
				// source offsets and sizes of the three regions within the bar image
				int[] v2X = new int[3];
				int[] v2Y = new int[3];
				int[] v2Width = new int[3];
				int[] v2Height = new int[3];

				v2X[0] = 0;
				v2Y[0] = 26;
				v2X[1] = 0;
				v2Y[1] = 0;
				v2X[2] = 0;
				v2Y[2] = 13;

				v2Width[0] = 29;
				v2Height[0] = 30;

				v2Width[1] = 34;
				v2Height[1] = 13;

				v2Width[2] = 34;
				v2Height[2] = 13;

				Display2.graphics.drawRegion(barImage, v2Height[1] + v2Height[0], v2Height[1] >> 1, v2X[0], v2Y[0], v2Width[0], v2Height[0], 0, 1);
				Display2.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[2], v2Y[2], v2Width[2], v2Height[2], 0, 1);

				if (GameplayScreen.debugMode) {
					Display2.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[1], v2Y[1], v2Width[1], v2Height[1], 0, 1);
				} else {
					// the bar fills in thirds as the repeat count grows
					int counterWidth = (v2Width[1] + 2) / 3;
					int offsetX = counterWidth * repeatCount;

					Display2.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[1], v2Y[1], offsetX, v2Height[1], 0, 1);
				}

			} else if (state < 8 && state > 1 && !Display2.dialogOpen) {

				int[] Pullback_sleeve_settings = {34, 54};
				int[] Pullback_sleeve_collumn_settings = {0, 0};
				int drawWidth = 20;
				int drawHeight = 60;

				int Pullback = 60 / ((3 + game.difficulty.getLevel()) * 4) * dragDistance;

				int targetX = fireAnim.get(2).x - 1;
				int targetY = fireAnim.get(2).y + 3;

				if (state == 2) {
					targetX = fireAnim.get(0).x - 1;
					targetY = fireAnim.get(0).y + 3;
				}

				if (state == 3) {
					targetX = fireAnim.get(1).x - 1;
					targetY = fireAnim.get(1).y + 3;
				}

				// the filled part grows upwards from the bottom of the sleeve
				int animSizeSubtract = targetY + drawHeight - Pullback;

				if (targetY > 3) {
					Display2.graphics.drawRegion(barImage, targetX, targetY, Pullback_sleeve_settings[1],
							Pullback_sleeve_collumn_settings[1], drawWidth, drawHeight, 0, 1);

					if (GameplayScreen.debugMode) {
						Display2.graphics.drawRegion(barImage, targetX, targetY, Pullback_sleeve_settings[0],
								Pullback_sleeve_collumn_settings[0],
								drawWidth, drawHeight, 0, 1);
					} else {
						Display2.graphics.drawRegion(barImage, targetX, animSizeSubtract, Pullback_sleeve_settings[0],
								Pullback_sleeve_collumn_settings[0] + drawHeight - Pullback, drawWidth, Pullback, 0, 1);
					}

				}
			}

		}

	}

	void updateMenuState() {

		resetDragState();

		canvas.setMargins(23 , 37);
		reset();
		if (Display2.exitRequested) {
            markExit();
		}

		// check to see if we're restoring the game
		if (dataReader.restoring) {
			commitGameState();
			if(game.match.hasFlag(2048)) {
				if(game.match.firstPlayer == Display2.playerOneId) {
					balls = 4;
				} else {
					balls = 0;
				}
				extras = 0;

                enterState(10);
			} else {
                enterState(1);

                if(game.match.secondPlayer == Display2.playerOneId) {
                    pendingAction = true;

                    showScreen(1, true);
                }
			}
		} else {

			if (Display2.mode == 1) {


				Display2.playerTwoId = Display2.connection.remotePlayerId();
				Session session = Display2.connection.currentSession();
				if(session.firstPlayer != Display2.playerOneId && session.secondPlayer != Display2.playerOneId) {
					Display2.spectating = true;
				}
				Display2.scoreboard.setPlayer(1, Display2.playerTwoId);
			}

			if (Display2.mode == 2) {
				Display2.store.prepare();
				Display2.store.open();

				showScreen(17, true);
			} else if(Display2.mode == 0) {
                showScreen(15, true);
            } else {
                showScreen(32, true);
			}
		}
	}


	public void markExit() {
		game.match.status = 1;
	}
}
