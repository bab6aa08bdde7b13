package unnamed;

public class GameplayScreen extends BaseScreen {

    Game engine;
    boolean busy;
    public static boolean altLayout;

    boolean bowlerChoiceOnResume = false;

    public static boolean swipeComplete;

    public int dragDistance;
    public int repeatCount;

    public static float dragScale;

    public static boolean battingAssist;
    public static boolean showTapNow;

    int milestone;
    int nextMilestone;

    int backMenu;

    Rect menuCache;

    byte tickerStyle;

    boolean itemChosen;
    boolean dropped;
    boolean alternate;
    boolean tossWon;
    boolean flipOrder;
    boolean scoreBandShown;
    boolean bowling;

    short lastKey = -1;
    short lastButton = -1;

    public static ListMenu listMenu;

    static GameData board;

    Rect wipeRect;
    Rect overlayBuffer;

    public static GameCore game;

    Image bgPicture;
    Image ballPicture;
    Image background;
    public static Image foreground;
    Image keyGridImage;
    static Image scoreBandImage;
    Image barImage;

    Image menuBar;
    Image winnerArt;
    Image weatherIcon;
    Image pitchIcon;
    Image temperatureDigits;

    int filter = -1;
    int currentTeam = -1;

    boolean layoutReady = false;

    boolean forceRescan = false;

    public static Image backdrop;
    Image sparkleImage;
    Image rightPanel;
    Image buttonPanel;
    Image footerPicture;

    int[] moveSequence;
    int[] moveTargets;

    int moveIndex;
    int keyHintCell;
    int controlsStep;
    int controlsStepTime;

    ShotSimulator shotSimulator;
    ScoreTracker scoreTracker;
    FieldSetup fieldSetup;

    Point start;
    Point endPoint;
    Point center;

    byte[] bannerText;
    byte[] tickerText;

    static Rect scoreBandBounds;
    Point tickerPos;
    int tickerWidth;
    long tickerBlinkTime;
    long tickerShownTime;
    long elapsed;
    long deadline;

    Rect hudCache;

    long promptBlinkTime;
    Point targetPoint;

    PointList unusedAnim;
    PointList tossAnims;

    int playerWaitAnim = 0;
    int cpuWaitAnim = 1;
    int playerCallAnim = 2;
    int cpuCallAnim = 3;
    int tossWonAnim = 4;
    int tossLostAnim = 5;

    boolean tossCalled = false;

    PointList outcomeAnim;
    PointList milestoneAnim;
    PointList overlayGroup;
    PointList outcomeLabel;
    Point outcomeLabelPos;

    int animStep;
    int outcomeIndex;

    Point leadMarker;
    Point lapMarker;
    PitchLimits pitchLimits = new PitchLimits();
    PointList bowlingMeters;
    Point meterAnchor;

    public static int lineMeterStep;

    int delayCounter;
    int accum;

    int ballIndex;
    int lastSelection;

    public static int state;
    int lastOption;

    int pendingState;

    public static int currentMenu;

    int openedFrom;
    int frameCounter3;
    int lastFrame;

    int bounceCount;
    ShotChain shotChain;
    int stepTimer;

    boolean wipeCovered;
    boolean wiping;
    boolean inBattingView;
    boolean gameOver;
    boolean clamped;
    boolean outcomeDone;
    boolean isLbw;
    boolean lastResult;
    public static boolean paused;
    boolean introScrolled;
    Rect scoreCache;
    boolean scoreVisible;

    int screenHeightValue = Game.displayHeight;

    int[] teamScores;

    public ScoreOverlay scoreOverlay;
    public static boolean dayBannerEnabled = true;
    long idleTime;

    public static int phase;

    public static Image sideImage;
    public static Image topImage;
    public static Image tileImage;
    public static Image iconImage;
    public static Image frameImage;
    public static Image badgeImage;

    String[] stadiumNames = new String[]{"Feroz Shah", "Wankhede", "Eden Gardens", "S Mansingh", "Sardar Patel"}
            ;
    String[] leagueStadiumNames = new String[]{"S Mansingh", "Chidambaram", "Sardar Patel", "Wankhede", "Feroz Shah", "DY Patil", "Chinnaswamy"}
            ;
    String[] finalStadiumNames = new String[]{"Wankhede", "Feroz Shah"}
            ;

    int scoreOffset = 0;

    GameLoopUpdater loopUpdater;

    public Overlay overlay;

    int dayBannerX = Game.displayWidth;

    int dayNumber = getDayNumber();
    int dayBannerSpeed = 15;

    public static boolean dayBannerShown = false;

    int dayLabelWidth = 58;
    int dayDigitWidth = 17;

    Image dayBannerImage;

    int listTop;

    int headerTextY = 0;

    int nameX = 10;
    int marginLeft = 235;
    int arrowMargin = 44;

    int hudX;
    int visibleRows;

    int firstRow;
    public int dayIndex = 0;
    int bannerTextX = 0;

    int bannerBarX = 0;

    public static boolean superOver = false;

    public final int menuWidth = 140;
    public final int menuLeft = 0;
    public final int menuRowHeight = 21;
    public final int menuTop = 44;
    public final int menuPad = 0;
    public final int menuItemHeight = 34;
    public static int menuPage = 0;

    public static int menuMode = 1;
    public static boolean keyButtonHeld = false;
    public static int heldKey = -1;
    static int buttonWidth = 50;
    static int buttonHeight = 57;
    static int keyRowY = Game.displayHeight - (Game.softkeyBar.height + buttonHeight + 25);
    static int selectKeyX = Game.displayWidth - buttonWidth >> 1;

    static int leftKeyX = selectKeyX + (buttonWidth - 3);
    static int rightKeyX = leftKeyX + buttonWidth - 6;
    static int downKeyX = selectKeyX - buttonWidth;
    static int upKeyX = downKeyX - buttonWidth;

    boolean isMenuOpen = false;

    int menuFocus = -1;
    boolean active2 = false;

    int rank = 0;

    int level = 0;

    int bonus = 0;

    int extra = 0;

    int[] fieldPositionsA;
    int[] fieldPositionsB;
    int[] fieldRadiusA;
    int[] fieldRadiusB;
    int fieldCount;
    int[] colorIndex;
    int[] fielderYs;
    int[] fielderSpeeds;
    int[] fielderAngles;
    int[] fielderTargets;

    public static int maxBallSpeed = 200;
    public static int laneCount = 15;
    public static int minOffset = -2;
    public static int directionLeft = 2;
    public static int directionRight = 2;
    public static int directionUp = 4;
    public static int directionDown = 10;
    public static int shotPower = 20;
    public static int shotRange = 30;

    int count;
    int pitchY;

    public GameplayScreen() {
        fieldPositionsA = new int[]{0, 9, 18, 27, 36, 0, 9, 18, 27, 36, 0, 5, 10, 15, 20}
        ;
        fieldPositionsB = new int[]{0, 0, 0, 0, 0, 32, 32, 32, 32, 32, 41, 41, 41, 41, 41}
        ;
        fieldRadiusA = new int[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 5, 5, 5, 5, 5}
        ;
        fieldRadiusB = new int[]{32, 32, 32, 32, 32, 9, 9, 9, 9, 9, 5, 5, 5, 5, 5}
        ;
        loopUpdater = new GameLoopUpdater(this);
        Config.autoRefresh = true;
        engine = getEngine();
        Config.frameDelay = 30L;

        listMenu = new ListMenu();

        board = new GameData();

        wipeRect = new Rect();
        overlayBuffer = new Rect();

        shotSimulator = new ShotSimulator();
        scoreTracker = new ScoreTracker();
        fieldSetup = new FieldSetup();

        start = new Point();
        endPoint = new Point();
        center = new Point();

        scoreCache = new Rect();

        bgPicture = new Image();
        ballPicture = new Image();
        background = new Image();
        foreground = new Image();
        overlay = new Overlay();

        backdrop = new Image();
        keyGridImage = new Image();
        scoreBandImage = new Image();
        menuBar = new Image();
        sparkleImage = new Image();
        rightPanel = new Image();
        buttonPanel = new Image();
        dayBannerImage = new Image();
        footerPicture = new Image();

        tickerPos = new Point();

        scoreBandBounds = new Rect();
        targetPoint = new Point();

        unusedAnim = new PointList();
        tossAnims = new PointList();
        menuCache = new Rect();

        milestoneAnim = new PointList();
        overlayGroup = new PointList();

        outcomeLabel = new PointList();
        outcomeLabelPos = new Point();
        barImage = new Image();

        outcomeAnim = new PointList();

        leadMarker = new Point();
        lapMarker = new Point();
        bowlingMeters = new PointList();
        meterAnchor = new Point();

        shotChain = new ShotChain();

        game = new GameCore();

        scoreCache.set(36, 40, 173, 77);

        engine.setViewSize(Game.displayWidth, Game.displayHeight - Game.font.lineHeight());

        hudCache = new Rect();

        alternate = false;

        teamScores = new int[2];
        scoreOverlay = new ScoreOverlay(this);

        sideImage = new Image();
        topImage = new Image();
        tileImage = new Image();
        iconImage = new Image();
        frameImage = new Image();
        badgeImage = new Image();

        winnerArt = new Image();
        weatherIcon = new Image();
        pitchIcon = new Image();
        temperatureDigits = new Image();
        bannerBox = new Rect();
        upKeyImage = new Image();
        downKeyImage = new Image();
        leftKeyImage = new Image();
        rightKeyImage = new Image();
        selectKeyImage = new Image();
        pressedKeyImage = new Image();
        backAnimations = new PointList();
        resultTitle = new Image();
        resultTeam = new Image();
        weatherArt = new Image();
        pitchArt = new Image();
        panelB = new PointList();

        Config.frameRate = 24;
        phase = -1;

    }

    public void releaseResources(boolean partial) {
        if (partial) {
            GameCanvas.loadingScreen = true;
        }
        if (GameCanvas.isPausedByResize() && !partial) {
            Game.sound.reset();
            return;
        }
        bgPicture.destroy();
        ballPicture.destroy();
        background.destroy();
        foreground.destroy();
        keyGridImage.destroy();
        scoreBandImage.destroy();

        sideImage.destroy();
        topImage.destroy();
        tileImage.destroy();
        iconImage.destroy();
        frameImage.destroy();
        badgeImage.destroy();

        barImage.destroy();
        sparkleImage.destroy();
        menuBar.destroy();
        rightPanel.destroy();
        buttonPanel.destroy();
        dayBannerImage.destroy();
        footerPicture.destroy();
        ResourceLoader.release();
        engine.imageCache.clear();
        if (partial) {
            overlayGroup.release();
            outcomeAnim.release();
            bowlingMeters.release();

            unusedAnim.release();
            tossAnims.release();
            milestoneAnim.release();
            outcomeLabel.release();
        } else {
            listMenu.destroy();
            overlayGroup.release();
            outcomeAnim.release();
            bowlingMeters.release();

            unusedAnim.release();
            tossAnims.release();
            milestoneAnim.release();
            outcomeLabel.release();
        }
        game.release(partial);
    }

    public void onResume(boolean resumed) {
        loopUpdater.reloadTextures(resumed);
    }

    public void drawDayBanner(long time) {
        if (Game.inputMode == 0 && Game.layoutMode == 1 && Game.gameState == Game.playingState
                && game.matchState.pendingCount() >= 0 && game.matchState.pendingCount() <= 0 && !dayBannerShown) {

            dayNumber = getDayNumber();

            if (dayNumber != 0 && !paused && dayBannerEnabled) {
                // slide the banner to the left until it leaves the screen
                if (dayBannerX + dayLabelWidth + dayDigitWidth > 0) {
                    dayBannerX -= dayBannerSpeed;
                    Game.graphics.drawRegion(dayBannerImage, dayBannerX, (Game.displayHeight - dayBannerImage.height >> 1) - dayBannerImage.height, 0, 0, dayLabelWidth, dayBannerImage.height, 0, 1);
                    Game.graphics.drawRegion(dayBannerImage, dayBannerX + dayLabelWidth + (dayDigitWidth >> 2), (Game.displayHeight - dayBannerImage.height >> 1) - dayBannerImage.height, dayLabelWidth + dayDigitWidth * (dayNumber - 1), 0, dayDigitWidth, dayBannerImage.height, 0, 1);
                }
                if (dayBannerX <= 0) {
                    dayBannerShown = true;
                    elapsed = 0L;
                }

            }

        }
    }

    public void update() {
        loopUpdater.update();
    }

    public static void drawCenterPicture() {
        int left = Game.displayWidth - backdrop.width >> 1;

        int top = Game.displayHeight - backdrop.height >> 1;

        Game.graphics.drawRegion(backdrop, left, top, 0, 0, backdrop.width, backdrop.height, 0, 0);

    }

    public void drawControlHints() {
        if (forceRescan && state != 10 && !gameOver
                && !game.matchState.hasFlag(MatchState.INNINGS_OVER)
                && !game.matchState.hasFlag(MatchState.MATCH_OVER)) {
            // source region {x, y, w, h} in the button sheet and target position {x, y} per hint
            int[] firstSrc = {200, 51, 73, 12};
            int[] firstPos = {313, 98};
            int[] secondSrc = {142, 65, 42, 12};
            int[] secondPos = {328, 98};
            int[] thirdSrc = {79, 65, 63, 12};
            int[] thirdPos = {319, 98};
            int[] fourthSrc = {273, 51, 67, 12};
            int[] fourthPos = {316, 97};

            if (game.matchState.hasFlag(MatchState.FOUR)) {
                Game.graphics.drawRegion(buttonPanel, firstPos[0] - GameCore.origin.x, firstPos[1] - GameCore.origin.y, firstSrc[0], firstSrc[1], firstSrc[2], firstSrc[3], 0, 1);
            } else if (game.matchState.hasFlag(MatchState.SIX)) {
                Game.graphics.drawRegion(buttonPanel, secondPos[0] - GameCore.origin.x, secondPos[1] - GameCore.origin.y, secondSrc[0], secondSrc[1], secondSrc[2], secondSrc[3], 0, 1);
            } else if (game.matchState.hasFlag(MatchState.CAUGHT)) {
                Game.graphics.drawRegion(buttonPanel, thirdPos[0] - GameCore.origin.x, thirdPos[1] - GameCore.origin.y, thirdSrc[0], thirdSrc[1], thirdSrc[2], thirdSrc[3], 0, 1);
            } else if (game.matchState.hasFlag(MatchState.LBW)) {
                Game.graphics.drawRegion(buttonPanel, fourthPos[0] - GameCore.origin.x, fourthPos[1] - GameCore.origin.y, fourthSrc[0], fourthSrc[1], fourthSrc[2], fourthSrc[3], 0, 1);
            }

        }
    }

    public void drawMenu(long time) {

        Game.graphics.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
        int top = 14;
        if (tieResult) {
            top = 7;
        }
        byte rowGap = 23;
        byte rowHeight = 26;
        int width = -1;
        int srcY = 0;
        if (resultIndex == 3) {
            if (Game.layoutMode == 1) {
                int rowY = Game.displayHeight - 26 >> 1;

                width = 152;
                srcY = 26;
                Game.graphics.drawRegion(menuBar, Game.displayWidth - width >> 1, rowY, 0, srcY, width, rowHeight, 0, 1);

                rowY -= rowGap + 16;

                width = 126;
                srcY = 0;
                Game.graphics.drawRegion(menuBar, Game.displayWidth - width >> 1, rowY, 0, srcY, width, rowHeight, 0, 1);

                rowY = (Game.displayHeight - 26 >> 1) + (rowGap + 16);

                width = 85;
                srcY = rowHeight * 5;
                Game.graphics.drawRegion(menuBar, Game.displayWidth - width >> 1, rowY, 0, srcY, width, rowHeight, 0, 1);
            }
        } else {
            if (resultIndex == 1) {
                width = 148;

                Game.graphics.drawRegion(menuBar, Game.displayWidth - 148 >> 1, top, 0, 0, 148, 26, 0, 1);
            } else if (resultIndex == 0) {
                width = 152;
                Game.graphics.drawRegion(menuBar, Game.displayWidth - width >> 1, top, 0, 26, width, 26, 0, 1);
            }

            int rowY = top + (26 + (top >> 1));

            if (Game.inputMode == 0 && Game.layoutMode == 1) {
                int left = 7;

                byte rowWidth = 73;
                int row = 2;
                if (tieResult) {
                    rowWidth = 122;

                    left = Game.displayWidth - rowWidth >> 1;
                    row = 4;
                }

                Game.graphics.drawRegion(menuBar, left, rowY, 0, 26 * row, rowWidth, 26, 0, 1);

            } else {

                byte rowWidth = 73;

                int row = 2;

                Game.graphics.drawRegion(menuBar, Game.displayWidth - rowWidth >> 1, rowY, 0, 26 * row, rowWidth, 26, 0, 1);
            }

            if (Game.inputMode == 0 && Game.layoutMode == 1) {
                if (tieResult) {

                    int rowWidth = 149;

                    int left = Game.displayWidth - rowWidth >> 1;

                    int row = 3;

                    int fixedY = 65;

                    Game.graphics.drawRegion(menuBar, left, fixedY, 0, 26 * row, rowWidth, 26, 0, 1);

                } else {

                    int left = 86;

                    int rowWidth = 149;

                    int row = 3;
                    Game.graphics.drawRegion(menuBar, 86, rowY, 0, 26 * row, rowWidth, 26, 0, 1);

                }
            }

            if (Game.inputMode == 0 && Game.layoutMode == 1) {
                if (tieResult) {

                    Game.graphics.drawRegion(winnerArt, Game.displayWidth - winnerArt.width >> 1, Game.displayHeight - (winnerArt.height + Game.softKeyBarHeight()), 0, 0, winnerArt.getWidth(), winnerArt.getHeight(), 0, 1);
                } else {
                    Game.graphics.drawRegion(winnerArt, Game.displayWidth - winnerArt.width >> 1, Game.displayHeight - (winnerArt.height + Game.softKeyBarHeight()), 0, 0, winnerArt.getWidth(), winnerArt.getHeight(), 0, 1);
                }

            } else {
                Game.graphics.drawRegion(winnerArt, Game.displayWidth - winnerArt.width >> 1, 82, 0, 0, winnerArt.getWidth(), winnerArt.getHeight(), 0, 1);
            }

        }

        Game.drawSoftKeys(listMenu.rowSlots[currentMenu].leftSoftKey, listMenu.rowSlots[currentMenu].rightSoftKey, false, Game.graphics);
    }

    public void showCurrentField(int left, int top) {

        Game.setFontStyle(Game.font, 4);
        int lineHeight = Game.font.height((byte) 4);

        byte[] prefix = new byte[]{-77, 32, 32, 32, 32, 32}
                ;

        byte[] suffix = new byte[]{32, 32, 32, 32, 32, -76}
                ;

        byte[] title = Game.strings[listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id].getBytes();
        byte[] line = new byte[prefix.length + title.length + suffix.length];
        engine.copyBytes(line, prefix, 0);
        int offset = 0 + prefix.length;

        engine.copyBytes(line, title, offset);
        offset += title.length;

        engine.copyBytes(line, suffix, offset);
        offset += suffix.length;

        Rect box = new Rect();
        box.x = Game.displayWidth - ListMenu.texHeader.width >> 1;
        box.width = ListMenu.texHeader.width;
        box.height = lineHeight;
        if (Game.layoutMode == 2) {
            box.y = top + game.header.getHeight() + (Game.font.lineHeight() >> 2);
        } else {
            box.y = top + game.header.getHeight() + Game.font.lineHeight();
        }

        Game.graphics.fillRect(box, -1, true);
        Game.font.drawText(Game.graphics, 0, top - (game.header.getHeight() >> 1), line, 0, 32);

        game.drawField(left, top);

        Game.setFontStyle(Game.font, 8);
        String label = "CURRENT FIELD SET: " + Game.strings[241 + GameCore.fieldSetIndex];

        if (Game.layoutMode == 2) {
            Game.font.drawText(Game.graphics, 0, box.y + 1, label.getBytes(), 0, 32);
        } else {
            Game.font.drawText(Game.graphics, 0, box.y + 1, label.getBytes(), 0, 32);
        }
    }

	int conditionsIndex = -1;
	int temperature = -1;

	int matchTitleIndex = 0;
	int listHeight;

public void drawMatchSetup()
{
	int space = 2;
	int x = (Game.screenWidth - ListMenu.texHeader.width) >> 1;
	int y = 17 + ListMenu.texHeader.height;
	int[] cw =
	{ 73, 73, 76 };
	int cellHeight = 25;
	Game.graphics.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
	Game.graphics.drawRegion(ListMenu.texHeader, 0 + x, y, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
	Rect head = new Rect();
	head.set(x, y + ListMenu.texHeader.height, ListMenu.texHeader.width, ListMenu.texHeader.height);

	Game.setFontStyle(Game.font, 7);

	byte[] date = (Game.strings[63]).getBytes();
	if (Game.match.getPhase() == 3)
	{
		date = (Game.strings[68]).getBytes();
	}

	int textY = y + ((ListMenu.texHeader.height - Game.font.lineHeight()) >> 1);
	Game.font.drawText(Game.graphics, (Game.font.stringWidth(date, Game.font.currentStyle()) >> 1) + x, textY + space, date, 0, 8);
	date = null;

	Game.graphics.fillRect(head, -16777216, true);

	Rect tableRow = new Rect();
	tableRow.set(0 + x, head.y + head.height, ListMenu.texHeader.width, Game.match.matchCount * (cellHeight + 2) + space);
	Game.graphics.fillRect(tableRow, -1843897, true);

	Rect r = new Rect();
	Rect g = new Rect();
	Rect b = new Rect();

	String name = "";
	String air = "";

	final int selectedColour = -16755589;
	byte[] label;
	int labelX;
	Game.setFontStyle(Game.font, 4);
	for (int i = 0; i < Game.match.matchCount; i++)
	{
		int offset = 27 * i;

		r.set(2 + x, head.y + head.height + space + offset, cw[0], cellHeight);
		Game.graphics.fillRect(r, selectedColour, true);

		String suffix;
		switch (i)
		{
			case 0:
				suffix = Game.strings[168];
				break;
			case 1:
				suffix = Game.strings[169];
				break;
			case 2:
				suffix = Game.strings[170];
				break;
			default:
				suffix = Game.strings[171];
				break;
		}

		if (Game.seriesFormat == 0)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).append(" ").append("Test").toString();
			air = stadiumNames[i];
		}
		else if (Game.seriesFormat == 1)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).toString();
			air = leagueStadiumNames[i];
		}
		else if (Game.seriesFormat == 2)
		{
			name = new StringBuffer(" ").append((i + 1)).append(suffix).toString();
			air = finalStadiumNames[i];
		}

		label = name.getBytes();
		labelX = 2 + ((cw[0] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Game.font.drawText(Game.graphics, labelX + x, head.y + head.height + space + offset + ((cellHeight - Game.font.lineHeight()) >> 1), label, 0, 8);
		label = null;

		g.set(r.x + r.width + 2, head.y + head.height + space + offset, cw[1], cellHeight);
		Game.graphics.fillRect(g, selectedColour, true);

		label = air.getBytes();
		labelX = r.x + r.width + 2 + ((cw[1] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Game.font.drawText(Game.graphics, labelX, head.y + head.height + space + offset + ((cellHeight - Game.font.lineHeight()) >> 1), label, 0, 8);
		label = null;

		b.set(g.x + g.width + 2, head.y + head.height + space + offset, cw[2], cellHeight);
		Game.graphics.fillRect(b, selectedColour, true);
		label = getStatusText(i).getBytes();

		if (Game.seriesFormat == 2 && Game.playMode == 1)
		{
			String status = Game.strings[158];
			if (getStatusText(i) == status)
			{
				label = (Game.strings[221 + Game.playerTeam]).getBytes();
			}
			status = null;
		}

		labelX = g.x + g.width + 2 + ((cw[2] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
		Game.font.drawText(Game.graphics, labelX, head.y + head.height + space + offset + ((cellHeight - Game.font.lineHeight()) >> 1), label, 0, 8);
		label = null;
	}

	// column headings
	Game.setFontStyle(Game.font, 10);

	int labelY = head.y + ((head.height - Game.font.lineHeight()) >> 1);
	label = Game.strings[65].getBytes();
	labelX = r.x + 2 + ((cw[0] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Game.font.drawText(Game.graphics, labelX, labelY, label, 0, 8);
	label = null;

	label = Game.strings[66].getBytes();
	labelX = r.x + r.width + 2 + ((cw[1] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Game.font.drawText(Game.graphics, labelX, labelY, label, 0, 8);
	label = null;

	label = Game.strings[67].getBytes();
	labelX = g.x + g.width + 2 + ((cw[2] - Game.font.stringWidth(label, ListMenu.bodyFontStyle)) >> 1);
	Game.font.drawText(Game.graphics, labelX, labelY, label, 0, 8);
	label = null;

	Game.drawSoftKeys(listMenu.rowSlots[currentMenu].leftSoftKey, listMenu.rowSlots[currentMenu].rightSoftKey, false, Game.graphics);

	tableRow = r = g = b = null;
}



public void drawMatchIntro(int timeDelta, long renderTime)
	{
		listMenu.drawScrollingBackground(background, foreground);
		Point p = listMenu.copyScrollPosition();
		GameCore.viewOffset.set(- p.x, -p.y);
		if (!introScrolled && -p.x >= background.getWidth() >> 4)
			introScrolled = true;
		else if(introScrolled)
			game.update(timeDelta, renderTime);
		game.update(timeDelta, renderTime);
		game.render(timeDelta, renderTime);
		game.drawEffects();
		game.drawHud();

		Game.setFontStyle(Game.font, 7);

		if (Game.playMode != 2) {
			int boxHeight = 2 * Game.font.lineHeight();
			int boxX = (Game.screenWidth - ListMenu.texHeader.width) >> 1, boxY = (Game.screenHeight - boxHeight) >> 1, space = 4;
			int cornerSpan = pitchIcon.height << 1;

			Game.graphics.drawRegion(ListMenu.texHeader, boxX, boxY, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
			Rect lb = new Rect();
			lb.x = boxX; lb.y = boxY + ListMenu.texHeader.height; lb.width = ListMenu.texHeader.width; lb.height = 16 + (cornerSpan);
			Game.graphics.fillRect(lb, -16755589, true);

			lb.width = (ListMenu.texHeader.width / 3) - 6;
			lb.y = boxY + ListMenu.texHeader.height + 4; lb.height = 5 + (cornerSpan);
			int fy = boxY + ((ListMenu.texHeader.height - Game.sideIcon0.height) >> 1) - 13;
			Game.graphics.drawRegion(Game.sideIcon0, boxX + ListMenu.texHeader.width - Game.sideIcon0.width, fy, 0, 0, Game.sideIcon0.width, Game.sideIcon0.height, 0, 1);
			fy = boxY + ((ListMenu.texHeader.height - Game.sideIcon1.height) >> 1) - 13;
			Game.graphics.drawRegion(Game.sideIcon1, boxX, fy, 0, 0, Game.sideIcon1.width, Game.sideIcon1.height, 0, 1);
			byte [] match = Game.strings[111 + matchTitleIndex].getBytes();

			if(Game.playMode==1)
			{
				for(int i=0;i<Game.match.matchCount;i++){
					if(Game.seriesFormat==0)
					{
						match = stadiumNames[Game.match.currentMatch].getBytes();
					}
					else if(Game.seriesFormat==1)
					{
						match = leagueStadiumNames[Game.match.currentMatch].getBytes();
					}
					else if(Game.seriesFormat==2)
					{
						match = finalStadiumNames[Game.match.currentMatch].getBytes();
					}
				}
			}
			int mx = boxY + ((ListMenu.texHeader.height - Game.font.lineHeight()) >> 1) + 2;
			Game.font.drawText(Game.graphics, boxX + Game.sideIcon1.width + (Game.sideIcon1.width >> 1), mx, match, 0, 8);
			match = null;
			Game.setFontStyle(Game.font, 4);

			byte[] numberA = Game.strings[182 + conditionsIndex].getBytes();
			byte[] numberB = Game.strings[184 + conditionsIndex].getBytes();
			for(int i = 0; i < 3; i++)
			{
				lb.x = boxX + (5 * (i + 1)) + (lb.width * i);
				Game.graphics.fillRect(lb, -5882623, true);
				mx = lb.x + ((lb.width - weatherIcon.width) >> 1);
				fy = lb.y + ((lb.height - weatherIcon.height) >> 1) - 8;

				if(i==0){
					Game.graphics.drawRegion(weatherIcon, mx, fy, 0, 0, weatherIcon.width, weatherIcon.height, 0, 1);
					mx = lb.x + ((lb.width - Game.font.stringWidth(numberA, 0)) >> 1);
					Game.font.drawText(Game.graphics, mx, fy + weatherIcon.height + 4, numberA, 0, 8);
				}
				if(i==1){
					mx = lb.x + ((lb.width - (temperatureDigits.width / 10 << 2)) >> 1);
					drawDigits(temperature, mx, fy - 8);
					mx = lb.x + ((lb.width - Game.font.stringWidth(Game.strings[181].getBytes(), 0)) >> 1);
					Game.font.drawText(Game.graphics, mx, fy + weatherIcon.height + 4 + 2, Game.strings[181].getBytes(), 0, 8);
				}
				if(i==2){
					Game.graphics.drawRegion(pitchIcon, mx, fy, 0, 0, pitchIcon.width, pitchIcon.height, 0, 1);
					mx = lb.x + ((lb.width - Game.font.stringWidth(numberB, 0)) >> 1);
					Game.font.drawText(Game.graphics, mx, fy + weatherIcon.height + 4, numberB, 0, 8);
				}
			}

			numberA = null;
			numberB = null;
		}

		Game.drawSoftKeys(listMenu.rowSlots[currentMenu].leftSoftKey, listMenu.rowSlots[currentMenu].rightSoftKey, false, Game.graphics);
	}

	public void drawDigits(int n, int x, int st){
		int h=3;
		int val = 0, rem = 0 , div = 0, power = 100;
		int drawDigits = temperatureDigits.getWidth()/10;
		boolean draw = false;
		rem = n;
		// draws up to three digits, skipping leading zeros
		for(int i=0;i<h;i++)
		{
			val = rem/power;
			if(val!=0){
				draw = true;
			}
			if( draw ||  (i == h-1))
				{ Game.graphics.drawRegion(temperatureDigits, x+i*drawDigits, st, val*drawDigits, 0, drawDigits,temperatureDigits.getHeight(), 0, 1); }
			rem %= power;
			power /= 10;
		}
	}

	public void drawToss(long currentTime)
	{
		game.ballTracker.clear();

		if (!tossCalled)
		{
			tossAnims.select(Game.cpuTeam + Game.teamAnimOffset);
			tossAnims.draw(cpuWaitAnim);

			tossAnims.select(Game.playerTeam + Game.teamAnimOffset);
			tossAnims.draw(playerWaitAnim);
		}
		else
		{
			tossAnims.select(Game.cpuTeam + Game.teamAnimOffset);
			tossAnims.draw(cpuCallAnim);

			tossAnims.select(Game.playerTeam + Game.teamAnimOffset);
			tossAnims.draw(playerCallAnim);
		}

		game.matchState.batsmanAnim.draw(0);
		game.bowler.setState(0);
		if(tossAnims.isComplete(playerCallAnim))
		{
			if (tossWon)
				tossAnims.draw(tossWonAnim);
			else
				tossAnims.draw(tossLostAnim);
		}

		Rect rh = null;
		rh = listMenu.copyListBounds();
		rh.height += 15;
		listMenu.drawAlt(currentMenu, currentTime, false);

		int width = 0, g=0 , alpha=0 , startY2=0;
		Rect cv = new Rect();
		int offset = 2;

		int firstLabel = -1, secondLabel = -1, currentIndex = -1;

		if(currentMenu == 15)
			{ firstLabel = 46; secondLabel = 47; }
		else if(currentMenu == 16)
			{
				if (tossWon)
					{ firstLabel = 48; secondLabel = 49; }
				else
					{ currentIndex = -2; }
			}

		if(currentIndex==-1)
		{
			int height=Game.font.height(ListMenu.bodyFontStyle);
			int rowY=rh.y+(height>>1);
			int rowX=rh.x;
			cv.x = rh.x; cv.y = rowY; cv.width= ListMenu.texHighlightAlt.width-1; cv.height =  ListMenu.texHighlightAlt.height;
			Game.graphics.fillRect(rh, -16755589, true);

			byte[] label;
			int mx, my;
			if(firstLabel!=-1)
			{
				label = (Game.strings[firstLabel]).getBytes();
				width = Game.font.stringWidth(label, ListMenu.bodyFontStyle);
				mx = rh.x+(Game.sideIcon0.width>>1)+((ListMenu.texHighlightAlt.width-width)>>1);
				if (listMenu.getRowCursor(currentMenu) == 0)
				{
					Game.graphics.drawRegion(ListMenu.texHighlight, rh.x, rowY, 0, 0, rh.width, ListMenu.texHighlight.height, 0, 1);
					Game.setFontStyle(Game.font, 8);
				}
				else
				{
					Game.graphics.fillRect(cv, -16755589, true);
					Game.setFontStyle(Game.font, 4);
				}
				my = rowY + ((ListMenu.texHighlight.height - Game.font.lineHeight()) >> 1);
				Game.font.drawText(Game.graphics, mx, my, label, 0, 8);
				label = null;
			}
			if(secondLabel!=-1)
			{
				label = (Game.strings[secondLabel]).getBytes();
				width = Game.font.stringWidth(label, ListMenu.bodyFontStyle);
				mx = rowX + (Game.sideIcon0.width >> 1)+((ListMenu.texHighlightAlt.width-width)>>1);
				my = rh.y + (rh.height >> 1) + (height >> 1) - (offset << 2);
				cv.y = my;
				if (listMenu.getRowCursor(currentMenu) == 1)
				{
					Game.graphics.drawRegion(ListMenu.texHighlight, rowX, my, 0, 0, rh.width, ListMenu.texHighlight.height, 0, 1);
					Game.setFontStyle(Game.font, 8);
				}
				else
				{
					Game.graphics.fillRect(cv, -16755589, true);
					Game.setFontStyle(Game.font, 4);
				}
				Game.font.drawText(Game.graphics, mx, my + ((ListMenu.texHighlight.height - Game.font.lineHeight()) >> 1), label, 0, 8);
				label = null;
			}
			rh.width = Game.sideIcon0.width * 2;
			Game.graphics.fillRect(rh, -16755589, true);
			if(Game.playerTeam==0)
			{
				Game.graphics.drawRegion(Game.sideIcon0, rh.x+(Game.sideIcon0.width>>1), rh.y + ((rh.height - Game.sideIcon0.height) >> 1), 0, 0, Game.sideIcon0.width, Game.sideIcon0.height, 0, 1);
			}
			else if(Game.playerTeam==1)
			{
				Game.graphics.drawRegion(Game.sideIcon1, rh.x+(Game.sideIcon1.width>>1), rh.y + ((rh.height - Game.sideIcon1.height) >> 1), 0, 0, Game.sideIcon1.width, Game.sideIcon1.height, 0, 1);
			}
		}
	}


	public void drawMatchSummary(int team, String teamName)
	{
			String infoLabel = Game.strings[207+team];

			Game.graphics.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
			int x = (Game.screenWidth-ListMenu.texHeader.width)>>1;
			int width = ListMenu.texHeader.width;
			Game.setFontStyle(Game.font, 7);

			int y = 17 + (ListMenu.texHeader.height>>1);
			Game.graphics.drawRegion(ListMenu.texHeader, (Game.screenWidth-ListMenu.texHeader.width)>>1, y, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
			int nameY = y+((ListMenu.texTitle.height-Game.font.height(ListMenu.titleFontStyle))>>1)-3;
			Game.font.drawText(Game.graphics,Game.sideIcon0.width+x,nameY,teamName.getBytes(),0, 8);
			int imageWidth = Game.sideIcon0.width;
			int imageHeight = Game.sideIcon0.height;
			if(team==1)
			{
				imageWidth = Game.sideIcon1.width;
				imageHeight = Game.sideIcon1.height;
			}

			Rect cardRect = new Rect();
			cardRect.x = 0 + x;
			cardRect.width = width;
			cardRect.y = y + ListMenu.texHeader.height + 1;
			cardRect.height = Game.screenHeight - cardRect.y - 45;

			Rect headerRect = new Rect();
			headerRect.x = cardRect.x;
			headerRect.y = cardRect.y - 1;
			headerRect.width = cardRect.width;
			headerRect.height = Game.font.height(ListMenu.bodyFontStyle) + 2;

			Game.setFontStyle(Game.font, 10);
			Game.graphics.fillRect(headerRect, -16777216, true);
			Game.graphics.fillRect(headerRect.x, headerRect.y+headerRect.height, headerRect.width, 1, -618212, false);

			int infoX = cardRect.x+imageWidth+1;
			headerTextY = headerRect.y+((headerRect.height-Game.font.height(ListMenu.bodyFontStyle))>>1);
			Game.font.drawText(Game.graphics, infoX, headerTextY, infoLabel.getBytes(), 0, 8);

			int flagY = y - ListMenu.texHeader.height;
			if(team==0)
			{
				Game.graphics.drawRegion(Game.sideIcon0, x, flagY, 0, 0, imageWidth, imageHeight, 0, 1);
			}
			else if(team==1)
			{
				Game.graphics.drawRegion(Game.sideIcon1, x, flagY, 0, 0, imageWidth, imageHeight, 0, 1);
			}

			Game.setFontStyle(Game.font, 4);

			Rect footer = new Rect();
			footer.x = 0 + x;
			footer.height = 2 * Game.font.height((byte) 0) + 4;
			footer.width = width;
			footer.y = cardRect.y + cardRect.height - 10;

			Rect listArea = new Rect();
			listArea.x = 0 + x;
			listArea.y = headerRect.y + headerRect.height + 1;
			listArea.width = cardRect.width;
			listArea.height = footer.y - footer.height;

			Game.graphics.fillRect(listArea, -16766654, true);
			Game.graphics.fillRect(footer, -16777216, true);

			String overs;
			if (game.matchState.getBalls() > 0)
			{
				overs = new StringBuffer("OVERS: ").append(game.matchState.getOvers()).append(".").append(game.matchState.getBalls()).toString();
			}
			else
			{
				overs = new StringBuffer("OVERS: ").append(game.matchState.getOvers()).toString();
			}
			Game.font.drawText(Game.graphics, (imageWidth>>1)+x, footer.y+2, overs.getBytes(), 0, 8);

			int extrasY = footer.y + 4 + Game.font.height(ListMenu.bodyFontStyle);
			String extras = new StringBuffer("EXTRAS: ").append(board.scorecard.extras).toString();
			Game.font.drawText(Game.graphics, (imageWidth>>1)+x, extrasY, extras.getBytes(), 0, 8);

			String totalPrefix = "TOTAL: ";
			String total;
			if ((game.matchState.flags & 0x1000) != 4096)
			{
				total = new StringBuffer(String.valueOf(totalPrefix)).append(game.matchState.getRuns()).toString();
			}
			else
			{
				total = new StringBuffer(String.valueOf(totalPrefix)).append(game.matchState.inningsRuns((Game.inningsTotal >> 1) - 1)).toString();
				if (Game.seriesFormat == 0 && Game.playMode == 1 && game.matchState.inningsIndex <= 1)
				{
					total = new StringBuffer("TOTAL: ").append(game.matchState.getRuns() + game.matchState.carriedRuns()).toString();
				}
			}
			if (game.matchState.getWickets() != 10)
			{
				total = new StringBuffer(String.valueOf(total)).append("/").append(game.matchState.getWickets()).toString();
			}
			int totalY = footer.y + ((footer.height - Game.font.height(ListMenu.bodyFontStyle)) >> 1);
			int totalWidth = Game.font.stringWidth(total.getBytes(), Game.font.currentStyle());
			Game.font.drawText(Game.graphics, x + ListMenu.texHeader.width - totalWidth - (imageWidth>>1), totalY, total.getBytes(), 0, 8);

			if(!game.matchState.hasFlag(MatchState.INNINGS_OVER) && !game.matchState.hasFlag(MatchState.MATCH_OVER))
			{
				Game.drawSoftKeys(-1, 6, false, Game.graphics);
			}
			else
			{
				Game.drawSoftKeys(2, -1, false, Game.graphics);
			}

			int nRowsToShow=11;
			if(currentMenu==4)
			{
				nRowsToShow = board.scorecard.bowlerCount;
			}

			listHeight = footer.y - headerRect.y - headerRect.height;
			visibleRows = listHeight / (ListMenu.texHighlight.height + 2);
			if (visibleRows > nRowsToShow)
				visibleRows = nRowsToShow;
			listTop = headerRect.y + headerRect.height + 2;

			byte[] scrollUp = new byte[2]; scrollUp[0] = 32; scrollUp[1] = -79;
			byte[] scrollDown = new byte[2]; scrollDown[0] = -78; scrollDown[1] = 32;
			Game.setFontStyle(Game.font, 4);

			// scroll indicators for the batting list
			if(firstRow + visibleRows < nRowsToShow)
			{
				Game.font.drawText(Game.graphics, arrowMargin-15, Game.screenHeight-(ListMenu.texHighlight.height*5)+4+18, scrollDown, 0, 32);
			}
			if(firstRow > 0)
				{ Game.font.drawText(Game.graphics, -arrowMargin+20, Game.screenHeight-(ListMenu.texHighlight.height*5)+4+18, scrollUp, 0, 32); }
	}

  Rect bannerBox;
  long cBULLET;
  boolean bowlingChange;
  boolean tickerDone;
  
  public void drawBattingRows()
  {
    int rowHeight = 15;
    String title = Game.strings[31];
    drawMatchSummary(game.matchState.battingTeam, title);
    int left = 2 + (Game.screenWidth - ListMenu.texHeader.width >> 2);
    int width = ListMenu.texHeader.width;
    int padding = 2;
    int rowStep = 17;
    Game.setFontStyle(Game.font, ListMenu.bodyFontStyle, -1);
    // the right-aligned figures (anchor 16) are measured from the screen's right edge, as the balls column is
    Game.setFontClip(Game.font, Game.screenRect);
    int ballsWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.bodyFontStyle) - 6;
    int ballsX = Game.screenWidth - ballsWidth - 12;
    int runsX = Game.screenWidth - ballsX + 2;
    int outX = (Game.screenWidth >> 1) - (Game.font.stringWidth("NOT OUT   444 (444)".getBytes(), ListMenu.bodyFontStyle) >> 3);
    for (int row = this.firstRow; row < this.firstRow + this.visibleRows; row++)
    {
      int index = row;
      int rowY = this.listTop + (row - this.firstRow) * rowStep;
      int textY = padding + rowY + (rowHeight - Game.font.height(ListMenu.bodyFontStyle) >> 1) - 1;
      byte[] nameBytes = Game.teamData.teams[this.engine.teamIndex(2, game.state)].players[board.scorecard.batsmen[index].playerId].name;
      byte[] ballsBytes = new StringBuffer("[").append(board.scorecard.batsmen[index].balls).append("]").toString().getBytes();
      byte[] runsBytes = new StringBuffer(String.valueOf(board.scorecard.batsmen[index].runs)).toString().getBytes();
      byte[] outBytes = Game.strings[board.scorecard.batsmen[index].outType].getBytes();
      byte[] notOutBytes = Game.strings[142].getBytes();
      Rect rowRect = new Rect();
      rowRect.set(left, rowY, width, rowHeight);
      if ((index != board.scorecard.striker) && (index != board.scorecard.nonStriker)) {
        Game.graphics.fillRect(rowRect, -16755589, true);
      } else if (board.scorecard.batsmen[index].outType == 142) {
        Game.graphics.fillRect(rowRect, -5210879, true);
      } else {
        Game.graphics.fillRect(rowRect, -16755589, true);
      }
      String name = Game.toText(nameBytes);
      if (this.nameX + Game.font.stringWidth(nameBytes, ListMenu.bodyFontStyle) - outX + (ballsWidth >> 1) > 0)
      {
        if (index == board.scorecard.striker) {
          name = truncateText(name, outX - (ballsWidth >> 1), true);
        } else {
          name = truncateText(name, outX - (ballsWidth >> 1), false);
        }
      }
      if ((index == board.scorecard.striker) && (board.scorecard.batsmen[index].outType == 142)) {
        name = new StringBuffer(String.valueOf(name)).append("*").toString();
      }
      Game.setFontColor(Game.font, -1);
      Game.font.drawText(Game.graphics, this.nameX, textY, name.getBytes(), 0, 8);
      if ((board.scorecard.batsmen[index].outType != 142) || (index == board.scorecard.striker) || (index == board.scorecard.nonStriker))
      {
        Game.setFontColor(Game.font, -618212);
        Game.font.drawText(Game.graphics, ballsX, textY, ballsBytes, 0, 8);
        Game.font.drawText(Game.graphics, -runsX, textY, runsBytes, 0, 16);
        if (board.scorecard.batsmen[index].outType != 142)
        {
          Game.setFontColor(Game.font, -1);
          Game.font.drawText(Game.graphics, outX, textY, outBytes, 0, 8);
        }
        else
        {
          Game.setFontColor(Game.font, -1);
          Game.font.drawText(Game.graphics, outX, textY, notOutBytes, 0, 8);
        }
      }
    }
  }
  
  String truncateText(String text, int maxWidth, boolean marked)
  {
    String cut = "";
    // characters cut off to leave room, one more when a "*" follows
    int trim = 2;
    if (marked) {
      trim++;
    }
    for (int i = 0; i < text.length(); i++) {
      if (i > 0)
      {
        cut = text.substring(0, i);
        if (this.nameX + Game.font.stringWidth(cut.getBytes(), ListMenu.bodyFontStyle) >= maxWidth - 1)
        {
          cut = cut.substring(0, Math.max(0, i - trim));
          return cut;
        }
      }
    }
    return cut;
  }
  
  public void drawBattingDetailRows()
  {
    int rowHeight = 15;
    String title = Game.strings[32];
    drawMatchSummary(game.matchState.battingTeam, title);
    int left = 2 + (Game.screenWidth - ListMenu.texHeader.width >> 2);
    int width = ListMenu.texHeader.width;
    int padding = 2;
    int rowStep = 17;
    Game.setFontStyle(Game.font, ListMenu.bodyFontStyle, -1);
    // right-aligned figures against the screen's right edge, as in drawBattingRows
    Game.setFontClip(Game.font, Game.screenRect);
    int wideWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.bodyFontStyle);
    int narrowWidth = Game.font.stringWidth("(4's)".getBytes(), ListMenu.bodyFontStyle);
    int margin = 2;
    int sixesX = 15;
    int foursX = sixesX + narrowWidth + margin;
    int ballsX = foursX + narrowWidth + margin;
    int runsX = ballsX + wideWidth + margin;
    int headerPadding = 2;
    int headerY = this.headerTextY + headerPadding;
    Game.font.drawText(Game.graphics, -ballsX, headerY, "B'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -runsX, headerY, "R'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -foursX, headerY, "4'S".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -sixesX, headerY, "6'S".getBytes(), 0, 16);
    for (int row = this.firstRow; row < this.firstRow + this.visibleRows; row++)
    {
      int index = row;
      int rowY = this.listTop + (row - this.firstRow) * rowStep;
      int textY = padding + rowY + (rowHeight - Game.font.height(ListMenu.bodyFontStyle) >> 1) - 1;
      byte[] nameBytes = Game.teamData.teams[this.engine.teamIndex(2, game.state)].players[board.scorecard.batsmen[index].playerId].name;
      byte[] ballsBytes = new StringBuffer(String.valueOf(board.scorecard.batsmen[index].balls)).toString().getBytes();
      byte[] runsBytes = new StringBuffer(String.valueOf(board.scorecard.batsmen[index].runs)).toString().getBytes();
      byte[] foursBytes = new StringBuffer(String.valueOf(board.scorecard.batsmen[index].fours)).toString().getBytes();
      byte[] sixesBytes = new StringBuffer(String.valueOf(board.scorecard.batsmen[index].sixes)).toString().getBytes();
      Rect rowRect = new Rect();
      rowRect.set(0 + left, rowY, width, rowHeight);
      if ((index != board.scorecard.striker) && (index != board.scorecard.nonStriker)) {
        Game.graphics.fillRect(rowRect, -16755589, true);
      } else if (board.scorecard.batsmen[index].outType == 142) {
        Game.graphics.fillRect(rowRect, -5210879, true);
      } else {
        Game.graphics.fillRect(rowRect, -16755589, true);
      }
      String name = Game.toText(nameBytes);
      Game.font.stringWidth(nameBytes, ListMenu.bodyFontStyle);
      if ((index == board.scorecard.striker) && (board.scorecard.batsmen[index].outType == 142)) {
        name = new StringBuffer(String.valueOf(name)).append("*").toString();
      }
      Game.font.drawText(Game.graphics, this.nameX, textY, name.getBytes(), 0, 8);
      if ((board.scorecard.batsmen[index].outType != 142) || (index == board.scorecard.striker) || (index == board.scorecard.nonStriker))
      {
        Game.font.drawText(Game.graphics, -ballsX, textY, ballsBytes, 0, 16);
        Game.font.drawText(Game.graphics, -runsX, textY, runsBytes, 0, 16);
        Game.font.drawText(Game.graphics, -foursX, textY, foursBytes, 0, 16);
        Game.font.drawText(Game.graphics, -sixesX, textY, sixesBytes, 0, 16);
      }
    }
  }
  
  // bowlers who have bowled, or the current bowler, come first
  int[] orderRows(int[] rows)
  {
    int count = 0;
    for (int i = this.firstRow; i < this.firstRow + this.visibleRows; i++)
    {
      int j = i;
      if (board.scorecard.bowlers[j].ballsBowled + board.scorecard.bowlers[j].wides + board.scorecard.bowlers[j].noBalls > 0) {
        rows[(count++)] = j;
      } else if (j == GameCore.match.bowlerIndex) {
        rows[(count++)] = j;
      }
    }
    for (int i = this.firstRow; i < this.firstRow + this.visibleRows; i++)
    {
      int j = i;
      if ((board.scorecard.bowlers[j].ballsBowled + board.scorecard.bowlers[j].wides + board.scorecard.bowlers[j].noBalls <= 0) && (j != GameCore.match.bowlerIndex)) {
        rows[(count++)] = j;
      }
    }
    return rows;
  }
  
  public void drawBowlingRows()
  {
    int rowHeight = 19;
    String title = Game.strings[33];
    drawMatchSummary(game.matchState.bowlingTeam, title);
    int left = 2 + (Game.screenWidth - ListMenu.texHeader.width >> 2);
    int width = ListMenu.texHeader.width;
    int padding = 2;
    int rowStep = 21;
    Game.setFontStyle(Game.font, ListMenu.bodyFontStyle, -1);
    // right-aligned figures against the screen's right edge, as in drawBattingRows
    Game.setFontClip(Game.font, Game.screenRect);
    int headerPadding = 2;
    int headerY = this.headerTextY + headerPadding;
    int wideWidth = Game.font.stringWidth("(444)".getBytes(), ListMenu.bodyFontStyle);
    int narrowWidth = Game.font.stringWidth("(44)".getBytes(), ListMenu.bodyFontStyle);
    int margin = 2;
    int wicketsX = 20;
    int runsX = wicketsX + narrowWidth + margin;
    int oversX = runsX + wideWidth + margin;
    Game.font.drawText(Game.graphics, -oversX, headerY, "O".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -runsX, headerY, "R".getBytes(), 0, 16);
    Game.font.drawText(Game.graphics, -wicketsX, headerY, "W".getBytes(), 0, 16);
    int[] order = orderRows(new int[this.visibleRows]);
    for (int row = this.firstRow; row < this.firstRow + this.visibleRows; row++)
    {
      int index = order[(row - this.firstRow)];
      int rowY = this.listTop + (row - this.firstRow) * rowStep;
      int textY = padding + rowY + (rowHeight - Game.font.height(ListMenu.bodyFontStyle) >> 1) - 1;
      int highlight = 0;
      int balls = board.scorecard.bowlers[index].ballsBowled % game.matchState.ballsPerOver;
      int overs = board.scorecard.bowlers[index].ballsBowled / game.matchState.ballsPerOver;
      String oversText;
      if (balls > 0) {
        oversText = new StringBuffer(String.valueOf(overs)).append(".").append(balls).toString();
      } else {
        oversText = new StringBuffer(String.valueOf(overs)).toString();
      }
      if (index == GameCore.match.bowlerIndex) {
        highlight = 1;
      }
      if ((game.matchState.hasFlag(MatchState.INNINGS_OVER)) || (game.matchState.hasFlag(MatchState.MATCH_OVER))) {
        highlight = 0;
      }
      byte[] nameBytes = Game.teamData.teams[this.engine.teamIndex(1, game.state)].players[board.scorecard.bowlers[index].playerId].name;
      byte[] oversBytes = oversText.getBytes();
      byte[] runsBytes = new StringBuffer(String.valueOf(board.scorecard.bowlers[index].runsConceded)).toString().getBytes();
      byte[] wicketsBytes = new StringBuffer(String.valueOf(board.scorecard.bowlers[index].wickets)).toString().getBytes();
      Rect rowRect = new Rect();
      rowRect.set(0 + left, rowY, width, rowHeight);
      if (highlight != 0) {
        Game.graphics.fillRect(rowRect, -5210879, true);
      } else {
        Game.graphics.fillRect(rowRect, -16755589, true);
      }
      String name = Game.toText(nameBytes);
      Game.font.drawText(Game.graphics, this.nameX, textY, name.getBytes(), 0, 8);
      if ((board.scorecard.bowlers[index].ballsBowled + board.scorecard.bowlers[index].wides + board.scorecard.bowlers[index].noBalls > 0) || (highlight != 0))
      {
        Game.font.drawText(Game.graphics, -oversX, textY, oversBytes, 0, 16);
        Game.font.drawText(Game.graphics, -runsX, textY, runsBytes, 0, 16);
        Game.font.drawText(Game.graphics, -wicketsX, textY, wicketsBytes, 0, 16);
      }
    }
  }
  
  public void clearBanner()
  {
    if (this.bannerText != null) {
      this.bannerText = null;
    }
    this.bannerBox.reset();
    this.bowlingChange = false;
    this.tickerDone = false;
    this.cBULLET = 0L;
  }
  
  public byte[] buildBannerText()
  {
    String overSuffix = "";
    String inningsLabel = "";
    String dayLabel = "";
    String detail = "";
    String indent = "     ";
    if (game.matchState.hasFlag(MatchState.OVER_DONE)) {
      switch (game.matchState.getOvers())
      {
      case 1: 
      case 21: 
      case 31: 
      case 41: 
      case 51: 
      case 61: 
      case 71: 
      case 81: 
      case 91: 
        overSuffix = Game.strings[168];
        break;
      case 2: 
      case 22: 
      case 32: 
      case 42: 
      case 52: 
      case 62: 
      case 72: 
      case 82: 
      case 92: 
        overSuffix = Game.strings[169];
        break;
      case 3: 
      case 23: 
      case 33: 
      case 43: 
      case 53: 
      case 63: 
      case 73: 
      case 83: 
      case 93: 
        overSuffix = Game.strings[170];
        break;
      default: 
        overSuffix = Game.strings[171];
      }
    }
    if ((Game.seriesFormat == 0) && (Game.mode == 1))
    {
      this.dayIndex = (Game.matchProgress / Game.progressStep);
      if (game.matchState.hasFlag(MatchState.DAY_OVER)) {
        switch (this.dayIndex)
        {
        case 1: 
          dayLabel = new StringBuffer("1").append(Game.strings[168]).toString();
          break;
        case 2: 
          dayLabel = new StringBuffer("2").append(Game.strings[169]).toString();
          break;
        case 3: 
          dayLabel = new StringBuffer("3").append(Game.strings[170]).toString();
          break;
        case 4: 
          dayLabel = new StringBuffer("4").append(Game.strings[171]).toString();
          break;
        case 5: 
          dayLabel = new StringBuffer("5").append(Game.strings[171]).toString();
        }
      }
      if (game.state == 1) {
        if (game.matchState.inningsOf(game.matchState.homeTeam) == 1) {
          inningsLabel = new StringBuffer().append(game.matchState.inningsOf(game.matchState.homeTeam)).append(Game.strings[168]).append(" ").toString();
        } else {
          inningsLabel = new StringBuffer("2").append(Game.strings[169]).append(" ").toString();
        }
      } else if (game.state == 0) {
        if (game.matchState.inningsOf(game.matchState.awayTeam) == 1) {
          inningsLabel = new StringBuffer().append(game.matchState.inningsOf(game.matchState.awayTeam)).append(Game.strings[168]).append(" ").toString();
        } else {
          inningsLabel = new StringBuffer("2").append(Game.strings[169]).append(" ").toString();
        }
      }
    }
    String text;
    if (game.matchState.hasFlag(MatchState.MATCH_OVER))
    {
      int wicketsLeft = 10 - game.matchState.getWickets();
      int runMargin = game.matchState.opponentRuns() - game.matchState.scoredRuns();
      text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(Game.strings[154]).toString();
      String sPoints = " Runs";
      String wPoints = " Wickets";
      if (wicketsLeft == 1) {
        wPoints = " Wicket";
      }
      if (runMargin == 1) {
        sPoints = " Run";
      }
      if (game.matchState.hasResult(MatchState.CPU_WON))
      {
        if (game.getState() == 0) {
          detail = new StringBuffer("by \f").append('\u0004').append("=").append(runMargin).append(sPoints).toString();
        } else if (game.getState() == 1) {
          detail = new StringBuffer("by \f").append('\u0004').append("=").append(wicketsLeft).append(wPoints).toString();
        }
        text = new StringBuffer(String.valueOf(text)).append("\f").append('\u0004').append("=").append('\n').append(indent).append(Game.strings[221 + Game.cpuTeam]).append("\f").append('\u0004').append("=").append(" Won ").append(detail).toString();
      }
      else if (game.matchState.hasResult(MatchState.USER_WON))
      {
        if (game.getState() == 1) {
          detail = new StringBuffer("by \f").append('\u0004').append("=").append(runMargin).append(sPoints).toString();
        } else if (game.getState() == 0) {
          detail = new StringBuffer("by \f").append('\u0004').append("=").append(wicketsLeft).append(wPoints).toString();
        }
        text = new StringBuffer(String.valueOf(text)).append("\f").append('\u0004').append("=").append('\n').append(indent).append(Game.strings[221 + Game.playerTeam]).append("\f").append('\u0004').append("=").append(" Won ").append(detail).toString();
      }
      else if (game.matchState.hasResult(MatchState.DRAW))
      {
        if ((Game.seriesFormat == 0) && (Game.mode == 1)) {
          text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append("Match Draw").toString();
        } else {
          text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(Game.strings[158]).toString();
        }
      }
    }
    else if (game.matchState.hasFlag(MatchState.INNINGS_OVER))
    {
      detail = new StringBuffer("/").append(game.matchState.getWickets()).toString();
      if (game.matchState.getWickets() == 10) {
        detail = "";
      }
      if ((Game.seriesFormat == 0) && (Game.mode == 1)) {
        text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(inningsLabel).append(Game.strings[153]).toString();
      } else {
        text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(Game.strings[153]).toString();
      }
      text = new StringBuffer(String.valueOf(text)).append("\f").append('\u0004').append("=").append('\n').append(indent).append(Game.strings[221 + game.matchState.battingTeam]).append("\f").append('\u0004').append("=").append(" ").append(game.matchState.getRuns()).append(detail).toString();
    }
    else if (game.matchState.hasFlag(MatchState.DAY_OVER))
    {
      detail = new StringBuffer(" / ").append(game.matchState.getWickets()).toString();
      if (game.matchState.getWickets() == 10) {
        detail = "";
      }
      text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(Game.strings[162]).append(" ").toString();
      text = new StringBuffer(String.valueOf(text)).append(dayLabel).append(" ").append(Game.strings[279]).toString();
      text = new StringBuffer(String.valueOf(text)).append("\f").append('\u0004').append("=").append('\n').append(indent).append(Game.strings[221 + game.matchState.battingTeam]).append("\f").append('\u0004').append("=").append(" ").append(Game.strings[164]).append(" ").append(game.matchState.getRuns()).append(detail).toString();
    }
    else if (game.matchState.hasFlag(MatchState.OVER_DONE))
    {
      detail = new StringBuffer("/").append(game.matchState.getWickets()).toString();
      if (game.matchState.getWickets() == 10) {
        detail = "";
      }
      text = new StringBuffer("\f").append('\u0004').append("=").append(indent).append(Game.strings[162]).append(" ").toString();
      text = new StringBuffer(String.valueOf(text)).append(game.matchState.getOvers()).append(overSuffix).append(" ").append(Game.strings[163]).toString();
      text = new StringBuffer(String.valueOf(text)).append("\f").append('\u0004').append("=").append('\n').append(indent).append(Game.strings[221 + game.matchState.battingTeam]).append("\f").append('\u0004').append("=").append(" ").append(Game.strings[164]).append(" ").append(game.matchState.getRuns()).append(detail).toString();
    }
    else
    {
      return null;
    }
    detail = null;
    dayLabel = null;
    return text.getBytes();
  }
  
  public void prepareBanner(boolean first)
  {
    clearBanner();
    game.statusText = "";
    this.bowlingChange = first;
    int byteCount = 0;
    byte[] newString = buildBannerText();
    if ((Game.seriesFormat == 2) && (Game.mode == 1))
    {
      if (superOver) {
        newString = new StringBuffer(String.valueOf(Game.strings[221 + Game.playerTeam])).append(Game.strings[138]).toString().getBytes();
      }
    }
    if (newString != null)
    {
      Game.textBuffer.reset();
      byteCount += newString.length + 1;
    }
    if (byteCount > 0)
    {
      this.bannerTextX = Game.screenWidth;
      this.bannerBarX = this.bannerTextX;
      this.bannerText = new byte[byteCount];
      int index = 0;
      Game.clear(this.bannerText);
      if (newString != null)
      {
        this.engine.copyBytes(this.bannerText, newString, index);
        newString = null;
      }
      if ((game.matchState.hasFlag(MatchState.OVER_DONE)) || (game.matchState.hasFlag(MatchState.INNINGS_OVER)) || (game.matchState.hasFlag(MatchState.MATCH_OVER))) {
        this.lastKey = 2;
      } else {
        this.lastKey = 7;
      }
      this.lastButton = -1;
      layoutBanner();
    }
  }
  
  public void layoutBanner()
  {
    if ((this.bannerText == null) || (this.bannerText.length == 0)) {
      return;
    }
    Game.setFontStyle(Game.font, Game.defaultFontStyle);
    Game.setFontStyle(Game.font, 4);
    int len = ByteChecksum.textLength(this.bannerText);
    int font_h = Game.font.lineHeight();
    int width = Game.font.textHeight(this.bannerText, 0, len);
    this.bannerBox.x = 0;
    this.bannerBox.width = Game.screenWidth;
    this.bannerBox.height = (font_h + width);
    this.bannerBox.y = (Game.screenHeight - this.bannerBox.height >> 1);
  }
  
  public void drawBanner()
  {
    if ((this.bannerText == null) || (this.bannerText.length == 0)) {
      return;
    }
    Rect localRect = new Rect();
    
    game.setTickerActive(true);
    Game.setFontClip(Game.font, this.bannerBox);
    Game.setFontStyle(Game.font, 4);
    Game.graphics.fillRect(this.bannerBox, -16755589, true);
    localRect.set(this.bannerBox.x, this.bannerBox.y - 10, this.bannerBox.width, 10);
    Game.graphics.fillRect(localRect, -16755589, true);
    localRect.set(this.bannerBox.x, this.bannerBox.y + this.bannerBox.height, this.bannerBox.width, 10);
    Game.graphics.fillRect(localRect, -16755589, true);
    Game.setFontStyle(Game.font, 4);
    
    // the text scrolls in first, then the bars below and above grow
    int right = Game.screenWidth + Game.screenWidth / 2 >> 1;
    if (this.bannerTextX > right) {
      this.bannerTextX -= right;
    } else if (this.bannerBarX > Game.screenWidth >> 3) {
      this.bannerBarX -= Game.screenWidth >> 3;
    }
    Game.font.drawText(Game.graphics, this.bannerTextX, 0, this.bannerText, 0, 66);
    if (!game.matchState.hasResult(MatchState.DRAW))
    {
      int indicator = game.matchState.battingTeam;
      if (game.matchState.hasFlag(MatchState.MATCH_OVER))
      {
        if (game.matchState.hasResult(MatchState.USER_WON)) {
          indicator = Game.playerTeam;
        } else if (game.matchState.hasResult(MatchState.CPU_WON)) {
          indicator = Game.cpuTeam;
        }
      }
      if (indicator == 0) {
        Game.graphics.drawRegion(Game.sideIcon0, this.bannerTextX - (Game.sideIcon0.width >> 2), this.bannerBox.y + (this.bannerBox.height - Game.sideIcon0.height >> 1), 0, 0, Game.sideIcon0.getWidth(), Game.sideIcon0.getHeight(), 0, 1);
      } else if (indicator == 1) {
        Game.graphics.drawRegion(Game.sideIcon1, this.bannerTextX - (Game.sideIcon1.width >> 2), this.bannerBox.y + (this.bannerBox.height - Game.sideIcon1.height >> 1), 0, 0, Game.sideIcon1.getWidth(), Game.sideIcon1.getHeight(), 0, 1);
      }
    }
    localRect.set(this.bannerBox.x, this.bannerBox.y - 2, Game.screenWidth - this.bannerBarX, 2);
    Game.graphics.fillRect(localRect, -618212, true);
    localRect.set(this.bannerBarX, this.bannerBox.y + this.bannerBox.height, Game.screenWidth - this.bannerBarX, 2);
    Game.graphics.fillRect(localRect, -618212, true);
    localRect = null;
  }

	boolean paused2 = false;
	public static boolean autoPlay = true;

	public void resetOutcome() {
		outcomeIndex = 0;
		leadMarker.set(280, 27);
		lapMarker.set(background.getWidth() - rightPanel.getWidth(), 0);
		if (outcomeAnim.isVisible()) {
			outcomeAnim.setFrame(0, 0, leadMarker.x, leadMarker.y);
			outcomeAnim.setVisible(false);
		}
	}

	public void selectOutcome(int count) {
		outcomeIndex = count;
		outcomeAnim.setFrame(outcomeIndex, 0, leadMarker.x, leadMarker.y);
		outcomeAnim.setVisible(false);
	}

	public void clearOutcome() {
		if (outcomeLabel.isVisible()) {
			outcomeLabel.setVisible(false);
			outcomeLabel.setEnabled(false);
		}
	}

	public void showOutcome(int slot) {
		Rect rect = outcomeLabel.getFrameRect(slot);
		int dx = 0;
		int dy = 0;
		switch (slot) {
			case 0:
				dx = 70;
				dy = 0;
				break;
			case 1:
				dx = 21;
				dy = 44;
				break;
			case 2:
			case 3:
				dx = 0;
				dy = 34;
				break;
		}
		outcomeLabelPos.set((Game.screenWidth - rect.width >> 1) + dx, Game.screenHeight - rect.height + dy + 4);
		outcomeLabel.setFrame(slot, 0, outcomeLabelPos.x, outcomeLabelPos.y);
		outcomeLabel.setEnabled(true);
		outcomeLabel.setVisible(true);
	}

	public void updateOutcome(long time) {
		if (!paused) {
			outcomeLabel.advance(time, outcomeIndex);
			if (outcomeLabel.isComplete(outcomeIndex)) {
				paused2 = true;
				busy = false;
			}
		}
		paused2 = true;
		outcomeLabel.draw(outcomeIndex);
	}

	public void updateWipe() {
		int speed;
		int step;
		if (wiping) {
			speed = 0;
			step = 20;
			if (!wipeCovered) {
				speed = wipeRect.x >> 10;
				if (speed < step) {
					speed = step;
				}
				if (wipeRect.x >= speed) {
					wipeRect.x -= speed;
					return;
				}
				wipeRect.copyFrom(Game.screenRect);
				wipeCovered = true;
				if (pendingState != -1) {
					enterState(pendingState);
				}
				state = 0;
				return;
			}
			speed = wipeRect.x + wipeRect.width >> 10;
			if (speed < step) {
				speed = step;
			}
			if (wipeRect.x + wipeRect.width >= speed) {
				wipeRect.x -= speed;
				return;
			}
			state = pendingState;
			clearWipe();
			Game.hudPanel.setActive(true);
			Game.inputState.reset();
		}
	}

	public void startWipe(Rect rect, int action) {
		clearWipe();
		if (rect != null) {
			overlayBuffer.copyFrom(rect);
		}
		pendingState = action;
		// the slide to the pending state starts (updateWipe runs it)
		wiping = true;
	}

	public void clearWipe() {
		wiping = false;
		wipeCovered = false;
		pendingState = -1;
		wipeRect.set(Game.screenWidth, 0, Game.screenWidth, Game.screenHeight);
		overlayBuffer.copyFrom(Game.screenRect);
	}

	public void drawWipe() {
		if (GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
			Game.graphics.fillRect(wipeRect, -16777216, true);
		}
	}

	public void decreaseScroll() {
		int rows = 11;
		if (currentMenu == 4) {
			rows = board.scorecard.bowlerCount;
		}
		if (rows - visibleRows > 1 && firstRow > 0) {
			firstRow--;
		}
	}

	public void increaseScroll() {
		int rows = 11;
		if (currentMenu == 4) {
			rows = board.scorecard.bowlerCount;
		}
		int excess = rows - visibleRows;
		if (excess > 1 && firstRow < excess) {
			firstRow++;
		}
	}

	protected void handleKeyDown(int key, int index) {
		if (currentMenu == -1) {
			if ((!GameCanvas.loadingScreen) && (bannerText == null) && (key == 27)) {
				switch (state) {
					case 0:
					case 10:
						break;
					default:
						showScreen(0, true);
						if (!autoPlay) {
							autoPlay = true;
							GameCore.match.players[GameCore.match.playerIndex].ready = true;
							idleTime = 0L;
						}
						break;
				}
			}
			if (currentMenu == -1) {
				if (!autoPlay) {
					if ((key == 21) || (key == 8)) {
						return;
					}
					if (key == 29) {
						autoPlay = true;
						GameCore.match.players[GameCore.match.playerIndex].ready = true;
						idleTime = 0L;
					}
				}
				keyButtonHeld = true;
				heldKey = key;
				switch (state) {
					case 1:
						if (game.getState() == 0) {
							if ((!battingAssist) && (key != 8) && (key != 21) && (key != 27)) {
								game.handleInput(key);
							}
						}
						if (game.getState() == 1) {
							if (autoPlay) {
								game.controller.onKey(key);
							}
						}
						if (key == 10) {
							if ((Game.seriesFormat == 0) && (Game.playMode == 1)) {
								return;
							}
							if (GameCore.match.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 3:
						if (game.getState() == 0) {
							if ((!battingAssist) && (key != 8) && (key != 21) && (key != 27)) {
								game.handleInput(key);
							}
						}
						switch (key) {
							case 8:
							case 21:
							case 27:
								if (game.getState() == 1) {
									if (!Game.menuShown) {
										enterState(4);
									}
								}
								break;
						}
						if (key == 10) {
							if ((Game.seriesFormat == 0) && (Game.playMode == 1)) {
								return;
							}
							if (GameCore.match.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 4:
						if (game.getState() == 0) {
							if ((!battingAssist) && (key != 8) && (key != 21) && (key != 27)) {
								game.handleInput(key);
							}
						}
						switch (key) {
							case 8:
							case 21:
							case 27:
								if (game.getState() == 1) {
									if (!Game.menuShown) {
										enterState(5);
									}
								}
								if (busy) {
									busy = false;
								}
								break;
						}
						if (key == 10) {
							if ((Game.seriesFormat == 0) && (Game.playMode == 1)) {
								return;
							}
							if (GameCore.match.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 5:
						if (game.getState() == 0) {
							if (!battingAssist) {
								game.handleInput(key);
							}
						}
						if (key == 10) {
							if ((Game.seriesFormat == 0) && (Game.playMode == 1)) {
								return;
							}
							if (GameCore.match.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 6:
						if (!inBattingView) {
							switch (key) {
								case 8:
								case 21:
									if ((game.state == 0) && (!inBattingView) && (!Game.menuShown)) {
										game.skipSummary();
										busy = false;
									}
									break;
							}
						}
						if ((battingAssist) && ((key == 21) || (key == 8))) {
							if (!Game.menuShown) {
								game.handleSummaryKey(key);
							}
						} else if ((!battingAssist) && (!Game.menuShown)) {
							game.handleSummaryKey(key);
						}
						if (key == 10) {
							if ((Game.seriesFormat == 0) && (Game.playMode == 1)) {
								return;
							}
							if (GameCore.match.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 10:
						switch (key) {
							case 6:
							case 24:
								Game.titleMenu.scroll(2);
								break;
							case 18:
							case 1:
								Game.titleMenu.scroll(1);
								break;
							case 29:
								enterState(1);
								idleTime = 0L;
								autoPlay = false;
								break;
						}
						break;
				}
				if ((state <= 6) && (Game.layoutKeysEnabled)) {
					if (key == 17) {
						altLayout = true;
						return;
					}
					if (key == 19) {
						altLayout = false;
					}
				}
			}
		} else {
			switch (key) {
				case 27:
					if (currentMenu == 5) {
						GameCore.fieldSetIndex = (listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id - 241);
						game.hud.showFieldSet(GameCore.fieldSetIndex);
						game.placeFielders();
					} else {
						listMenu.rowSlots[currentMenu].cursor = index;
					}
					break;
			}
		}
	}

	protected void handleKeyUp(int key, int itemIndex) {
		if (GameCanvas.pointerUp) {
			keyButtonHeld = false;
			heldKey = -1;
			if (Game.menuShown) {
				if ((key == 21) || (key == 8)) {
					return;
				}
				if (key == 29) {
					Game.menuShown = false;
				}
			}
			if ((currentMenu == -1) && (state == 8)) {
				switch (key) {
					case 27:
					case 21:
					case 8:
						clearBanner();
						if (GameCore.match.hasFlag(MatchState.MATCH_OVER)) {
							scoreBandShown = false;
							if (Game.playMode == 2) {
								GameCanvas.loadingScreen = true;
								if (GameCore.match.result == 2) {
									if (Options.level == 19) {
										Options.allCleared = true;
										Game.storage.saveSettings();
										showScreen(36, true);
									} else {
										if (Options.level >= Options.unlockedLevel) {
											Options.unlockedLevel = (byte) (Options.level + 1);
										}
										if (Options.level < 19) {
											Options.level++;
										}
										Game.storage.saveSettings();
										showScreen(35, true);
									}
								} else {
									showScreen(33, true);
								}
							} else if ((superOver) || (Game.seriesFormat != 2) || (Game.playMode != 1)) {
								superOver = false;
								showScreen(2, true);
							} else if (GameCore.match.hasResult(MatchState.DRAW)) {
								superOver = true;
								enterState(8);
							} else {
								superOver = false;
								showScreen(2, true);
							}
							resetDragState();
						} else if ((GameCore.match.hasFlag(MatchState.OVER_DONE)) || (GameCore.match.hasFlag(MatchState.INNINGS_OVER))) {
							if (Game.playMode == 2) {
								chooseRandomBowler();
								enterState(0);
								resetDragState();
								break;
							}
							alternate = false;
							bowling = true;
							if ((openedFrom == 27) || (openedFrom == 28) || (openedFrom == 29) || (currentMenu == 31)) {
								bowling = false;
								showScreen(20, true);
							} else if (active2) {
								active2 = false;
								bowling = false;
								showScreen(20, true);
							} else if (game.getState() == 1) {
								showScreen(23, true);
							} else {
								showScreen(20, true);
							}
							resetDragState();
						} else {
							enterState(0);
							resetDragState();
						}
						break;
				}
			} else if (currentMenu != -1) {
				boolean flag = true;
				boolean start = false;
				switch (key) {
					case 1:
					case 18:
						if (!autoPlay) {
							return;
						}
						flag = false;
						switch (currentMenu) {
							case 8:
							case 16:
								flag = false;
								break;
							case 15:
								if (tossAnims.isAnimating()) {
									flag = true;
								} else {
									flag = false;
								}
								break;
							case 2:
							case 3:
							case 4:
								decreaseScroll();
								break;
						}
						if (!flag) {
							listMenu.moveUp(currentMenu);
						}
						if ((!flag) && (listMenu.getVisibleItems() > 0)) {
							prepareSlot(currentMenu);
						}
						break;
					case 2:
					case 20:
						if (!autoPlay) {
							return;
						}
						flag = false;
						if ((currentMenu == 15) && (tossAnims.isAnimating())) {
							flag = true;
						}
						if (!flag) {
							listMenu.moveLeft(currentMenu);
							if (currentMenu == 5) {
								int theme = listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id - 241;
								game.hud.showFieldSet(theme);
								game.placeFielders();
							}
						}
						break;
					case 5:
					case 22:
						if (!autoPlay) {
							return;
						}
						flag = false;
						if ((currentMenu == 15) && (tossAnims.isAnimating())) {
							flag = true;
						}
						if (!flag) {
							listMenu.moveRight(currentMenu);
							if (currentMenu == 5) {
								int theme = listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id - 241;
								game.hud.showFieldSet(theme);
								game.placeFielders();
							}
						}
						break;
					case 6:
					case 24:
						if (!autoPlay) {
							return;
						}
						flag = false;
						switch (currentMenu) {
							case 8:
							case 16:
								flag = false;
								break;
							case 15:
								if (tossAnims.isAnimating()) {
									flag = true;
								} else {
									flag = false;
								}
								break;
							case 2:
							case 3:
							case 4:
								increaseScroll();
								break;
						}
						if (!flag) {
							listMenu.moveDown(currentMenu);
						}
						if ((!flag) && (listMenu.getVisibleItems() > 0)) {
							prepareSlot(currentMenu);
						}
						break;
					case 8:
					case 21:
					case 27:
						flag = false;
						if (currentMenu == 0) {
							switch (listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id) {
								case 28:
									switch (game.viewMode) {
										case 0:
											game.viewMode = 1;
											break;
										case 1:
											game.viewMode = 0;
											break;
									}
									flag = true;
									setMatchPaused(false);
									Game.inputState.reset();
									openedFrom = -1;
									currentMenu = -1;
									GameCore.match.refreshNeeded = true;
									enterState(1);
							}
						} else if (currentMenu == 11) {
							flag = false;
							if (key == 29) {
								Game.currentPrompt = null;
							}
						} else if (currentMenu == 6) {
							boolean persist = false;
							switch (listMenu.itemSlots[listMenu.rowSlots[currentMenu].cursor].id) {
								case 23:
									Game.soundLabel = 24;
									Options2.soundOn = false;
									engine.sound.stop();
									break;
								case 24:
									Game.soundLabel = 23;
									Options2.soundOn = true;
									engine.sound.load((byte) 3);
									engine.sound.play((byte) 3);
									break;
								case 25:
									Game.musicLabel = 26;
									persist = true;
									break;
								case 26:
									Game.musicLabel = 25;
									persist = true;
									break;
								case 52:
									battingAssist = false;
									Game.autoPlayLabel = 53;
									break;
								case 53:
									battingAssist = true;
									Game.autoPlayLabel = 52;
									break;
								case 55:
									GameCanvas.vibrationOn = false;
									Game.vibrationLabel = 56;
									persist = true;
									break;
								case 56:
									GameCanvas.vibrationOn = true;
									Game.vibrationLabel = 55;
									GameCanvas.getInstance().requestDelayedRepaint();
									persist = true;
							}
							// GameMenu and the clips ask soundEnabled
							Options2.soundEnabled = Options2.soundOn;
							if (persist) {
								Game.storage.saveSettings();
							}
						} else if ((currentMenu == 16) && (tossWon)) {
							flag = false;
							switch (listMenu.rowSlots[currentMenu].cursor) {
								case 0:
									Game.firstControl = Game.controlOne;
									Game.secondControl = Game.cpuTeam;
									break;
								case 1:
									Game.firstControl = Game.cpuTeam;
									Game.secondControl = Game.controlOne;
							}
							GameCore.match.setFirstControl(Game.firstControl);
							GameCore.match.setSecondControl(Game.secondControl);
						} else if (currentMenu == 30) {
							flag = false;
							if ((key == 21) || (key == 8)) {
								flag = true;
							}
							if (!flag) {
								GameCore.match.restartPending = true;
							}
						} else if (currentMenu == 20) {
							flag = false;
							if (alternate) {
								flag = true;
							}
							if ((key == 21) || (key == 8)) {
								flag = true;
							}
							if ((!alternate) && (!flag)) {
								alternate = true;
								startSession();
							}
						} else if (currentMenu == 1) {
							flag = false;
							chooseNextBowler();
						} else if (currentMenu == 31) {
							flag = false;
							if ((Game.seriesFormat == 0) && (Game.playMode == 1) && (GameCore.match.creditCount() > 0)) {
								Game.remainingCredits--;
								Game.usedCredits++;
							}
							GameCore.match.flags |= 1 << 11;
							GameCore.match.beginRestart();
							GameCore.match.setElapsed(0L);
							board.syncLineup(GameCore.match);
							GameCore.match.sync();
							board.syncLineup(GameCore.match);
						} else if (currentMenu == 15) {
							beginEdit();
							tossCalled = true;
							flag = true;
							tossAnims.setVisible(true);
							tossAnims.setEnabled(true);
						} else if ((currentMenu == 7) || (currentMenu == 31) || (currentMenu == 33) || (currentMenu == 35)) {
							if ((key == 21) || (key == 8)) {
								flag = true;
							} else {
								flag = false;
							}
						} else {
							flag = false;
							if (bowling) {
								bowling = false;
								showScreen(20, true);
								return;
							}
						}
						if ((!flag) && (listMenu.hasNextMenu(currentMenu, itemIndex))) {
							int value = listMenu.getNextMenu(currentMenu, itemIndex);
							boolean suggestSave = value != currentMenu;

							layoutButtons();
							showScreen(value, suggestSave);
						}
						break;
					case 29:
						flag = false;
						start = false;
						if (currentMenu == 20) {
							if (!alternate) {
								start = true;
							}
						} else if (currentMenu == 30) {
							GameCore.match.restartPending = false;
						} else if (currentMenu == 5) {
							game.hud.showFieldSet(GameCore.fieldSetIndex);
							game.placeFielders();
						}
						if (listMenu.hasBackMenu(currentMenu)) showScreen(listMenu.getBackMenu(currentMenu), start);
				}
			}
			GameCanvas.pointerUp = false;
		}
	}

	public void resetSaveSlots() {
		game.firstGoal.reset();
		game.secondGoal.reset();
		game.thirdGoal.reset();
		game.firstGoal.init(Game.powerplayOvers);
		game.secondGoal.init(Game.powerplayOvers);
		game.thirdGoal.init(Game.powerplayOvers);
		if ((Game.seriesFormat == 0) && (Game.playMode == 1)) Messenger.show(Messenger.NONE);
		else {
			Messenger.show(game.firstGoal.messageId);
		}
		game.firstGoal.active = true;
		game.hud.showMessage(game.firstGoal.messageId);
		game.placeFielders();
	}

	public void handleSelectMove() {
		switch (Game.playMode) {
			case 0:
				switch (Messenger.stage) {
					case 1:
						game.firstGoal.progress += 1;
						if (game.firstGoal.target == game.firstGoal.progress) {
							game.firstGoal.complete = true;
							Messenger.show(Messenger.NONE);
							if (game.state == 0) {
								game.hud.showMessage(4);
							}
							game.placeFielders();
						}
						break;
				}
				break;
			case 1:
				switch (Game.seriesFormat) {
					case 1:
						switch (Messenger.stage) {
							case 1:
								game.firstGoal.progress += 1;
								if (game.firstGoal.target == game.firstGoal.progress) {
									game.firstGoal.complete = true;
									game.placeFielders();
								}
								break;
							case 2:
								game.secondGoal.progress += 1;
								if (game.secondGoal.target == game.secondGoal.progress) {
									game.secondGoal.complete = true;
									game.placeFielders();
								}
								break;
							case 3:
								game.thirdGoal.progress += 1;
								if (game.thirdGoal.target == game.thirdGoal.progress) {
									game.thirdGoal.complete = true;
									game.placeFielders();
								}
								break;
						}
						break;
					case 2:
						switch (Messenger.stage) {
							case 1:
								game.firstGoal.progress += 1;
								if (game.firstGoal.target == game.firstGoal.progress) {
									game.firstGoal.complete = true;
									Messenger.show(Messenger.NONE);
									if (game.state == 0) {
										game.hud.showMessage(4);
									}
									game.placeFielders();
								}
								break;
						}
						break;
				}
				break;
		}
	}

	boolean catchAttempt;
	public static Image upKeyImage;
	public static Image downKeyImage;
	public static Image leftKeyImage;
	public static Image rightKeyImage;
	public static Image selectKeyImage;
	public static Image pressedKeyImage;

	public void handleTap(){

		if(Game.mode == 1) {

			if(Game.seriesFormat == 2) {
				if (GameCore.match.oversBowled < (game.firstStage.start + game.firstStage.length)) {
					Messenger.show(game.firstStage.messageId);
					game.firstStage.shown = true;
					if (game.state == 0) {
						game.tracker.post(game.firstStage.messageId);
					}

					game.placeFielders();
					itemChosen = true;
				} else {
					Messenger.show(Messenger.NONE);
					if (game.activePlayer == Game.playerTwoId) {
						game.tracker.post(4);
					}
					game.placeFielders();
				}
				return;

			} else if (Game.seriesFormat == 1) {

				if(GameCore.match.oversBowled == game.firstStage.start) {
					Messenger.show(game.firstStage.messageId);
					game.firstStage.shown = true;
					if(game.state == 0) {
						game.tracker.post(game.firstStage.messageId);
					}
					game.placeFielders();
					itemChosen = true;
				} else if(GameCore.match.oversBowled == game.secondStage.start){
                    Messenger.show(game.secondStage.messageId);
                    game.secondStage.shown = true;
                    if(game.state == 0) {
                        game.tracker.post(game.secondStage.messageId);
                    }
                    game.placeFielders();
                    itemChosen = true;
				} else if(GameCore.match.oversBowled == game.thirdStage.start){
                    if(game.thirdStage.shown == false && game.thirdStage.skipped == false) {
						Messenger.show(game.thirdStage.messageId);
						game.thirdStage.shown = true;
						if (game.state == 0) {
							game.tracker.post(game.thirdStage.messageId);
						}
						game.placeFielders();
						itemChosen = true;
					}
                } else if(GameCore.match.oversBowled >= (game.thirdStage.start + game.thirdStage.length)) {
                    Messenger.show(Messenger.NONE);
                    if(game.state == 0) {
                        game.tracker.post(4);
                    }
                    game.placeFielders();
                }
            } else if (Game.seriesFormat == 0) {
				Messenger.show(Messenger.NONE);
				if (game.state == 0) {
					game.tracker.post(4);
				}
				game.placeFielders();
			}

		} else if(Game.mode == 0) {

			if (GameCore.match.oversBowled < (game.firstStage.start + game.firstStage.length)) {
				Messenger.show(game.firstStage.messageId);
				game.firstStage.shown = true;
				if (game.state == 0) {
					game.tracker.post(game.firstStage.messageId);
				}

				game.placeFielders();
				itemChosen = true;
			} else {
				Messenger.show(Messenger.NONE);
				if (game.activePlayer == Game.playerTwoId) {
					game.tracker.post(4);
				}
				game.placeFielders();
			}
		}
	}

    public byte[] buildStatusBytes() {
        byte[] cache = null;
        if(Messenger.stage != Messenger.NONE) {
            String text = "";

            text += Game.strings[161];
            text += " ";
            text += Messenger.stage;

            cache = text.getBytes();
        }
        return cache;
    }



	public static void drawButtons(int numItems) {

		if (!GameplayScreen.paused){
			if (numItems == 0) {
				Game.graphics.drawRegion(GameplayScreen.selectKeyImage, GameplayScreen.selectKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.selectKeyImage.getWidth(), GameplayScreen.selectKeyImage.getHeight(), 0, 2);

				if(GameplayScreen.keyButtonHeld == true && GameplayScreen.heldKey == 21){
					Game.graphics.drawRegion(GameplayScreen.pressedKeyImage, GameplayScreen.selectKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.pressedKeyImage.getWidth(), GameplayScreen.pressedKeyImage.getHeight(), 0, 2);
				}
			} else {
				Game.graphics.drawRegion(GameplayScreen.upKeyImage, GameplayScreen.upKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.upKeyImage.getWidth(), GameplayScreen.upKeyImage.getHeight(), 0, 2);
				Game.graphics.drawRegion(GameplayScreen.downKeyImage, GameplayScreen.downKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.downKeyImage.getWidth(), GameplayScreen.downKeyImage.getHeight(), 0, 2);
				Game.graphics.drawRegion(GameplayScreen.leftKeyImage, GameplayScreen.leftKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.leftKeyImage.getWidth(), GameplayScreen.leftKeyImage.getHeight(), 0, 2);
				Game.graphics.drawRegion(GameplayScreen.rightKeyImage, GameplayScreen.rightKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.rightKeyImage.getWidth(), GameplayScreen.rightKeyImage.getHeight(), 0, 2);

				// check to see what button is highlighted and draws the button cap around it
				if(GameplayScreen.keyButtonHeld == true && GameplayScreen.heldKey != -1) {
					switch (GameplayScreen.heldKey) {
						case 1:
							Game.graphics.drawRegion(GameplayScreen.pressedKeyImage, GameplayScreen.upKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.pressedKeyImage.getWidth(), GameplayScreen.pressedKeyImage.getHeight(), 0, 2);
							break;
						case 2:
							Game.graphics.drawRegion(GameplayScreen.pressedKeyImage, GameplayScreen.leftKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.pressedKeyImage.getWidth(), GameplayScreen.pressedKeyImage.getHeight(), 0, 2);
							break;
						case 5:
							Game.graphics.drawRegion(GameplayScreen.pressedKeyImage, GameplayScreen.rightKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.pressedKeyImage.getWidth(), GameplayScreen.pressedKeyImage.getHeight(), 0, 2);
							break;
						case 6:
							Game.graphics.drawRegion(GameplayScreen.pressedKeyImage, GameplayScreen.downKeyX, GameplayScreen.keyRowY, 0, 0, GameplayScreen.pressedKeyImage.getWidth(), GameplayScreen.pressedKeyImage.getHeight(), 0, 2);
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
				if (openedFrom == 8) {
					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 29);
				} else {
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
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
				if (openedFrom == 8) {
					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 29);
				} else if (openedFrom == 2) {
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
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
				if (openedFrom == 8) {
					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 29);
				} else if (openedFrom == 3) {
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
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
				addButton(Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
				addButton(0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
				addButton(47, 102, 44, 26, 2);
				addButton(172, 102, 44, 26, 5);
				flag = true;
				break;
			case 9:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;
				setButton(buttonIndex, 36, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
						29);
				buttonIndex++;

				flag = false;
				break;
			case 11:
				touch.buttonCount = 3;
				clearButtons();


				buttonIndex = 0;
				setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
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
						244, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
				buttonIndex++;

				setButton(buttonIndex, 65,
						270, ListMenu.texHighlight.width - paddingDivisor, ListMenu.texHighlight.height, 27);
				buttonIndex++;

				flag = true;
				break;
			}
			case 16:
				if (tossWon) {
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

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
					buttonIndex++;
				}

				flag = true;

				break;
			case 17:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
						Game.SOFTKEY_HEIGHT, 27);
				buttonIndex++;

				break;

            case 20:
                touch.buttonCount = 2;
                clearButtons();


                buttonIndex = 0;

                setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
                        Game.SOFTKEY_HEIGHT, 27);
                buttonIndex++;

                setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH,
                        Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                buttonIndex++;

                break;

			case 23:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				if (!bowling) {
					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 29);
					buttonIndex++;

				} else {
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
					buttonIndex++;
				}

				flag = true;
			break;

			case 32:
				touch.buttonCount = 1;
				clearButtons();


				buttonIndex = 0;

				setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
						Game.SOFTKEY_HEIGHT, 27);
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

					setButton(buttonIndex, upKeyX, keyRowY
							, buttonWidth, buttonHeight, 1);
					buttonIndex++;

					setButton(buttonIndex, downKeyX, keyRowY, buttonWidth,
							buttonHeight, 6);
					buttonIndex++;

					setButton(buttonIndex, leftKeyX, keyRowY
							, buttonWidth, buttonHeight, 2);
					buttonIndex++;

					setButton(buttonIndex, rightKeyX, keyRowY, buttonWidth,
							buttonHeight, 5);
					buttonIndex++;

					setButton(buttonIndex, selectKeyX, keyRowY, buttonWidth,
							buttonHeight, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							27);
					buttonIndex++;

					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							29);
					buttonIndex++;
					break;
				case 3:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, selectKeyX, keyRowY, buttonWidth,
							buttonHeight, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
					buttonIndex++;
					break;
				case 4:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, selectKeyX, keyRowY, buttonWidth,
							buttonHeight, 21);
					buttonIndex++;

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH,
							Game.SOFTKEY_HEIGHT, 27);
					buttonIndex++;
					break;
				case 5:
					touch.buttonCount = 5;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, downKeyX, keyRowY, buttonWidth,
							buttonHeight, 6);
					buttonIndex++;

					setButton(buttonIndex, leftKeyX, keyRowY
							, buttonWidth, buttonHeight, 2);
					buttonIndex++;

					setButton(buttonIndex, rightKeyX, keyRowY, buttonWidth,
							buttonHeight, 5);
					buttonIndex++;

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							27);
					buttonIndex++;

					if (inBattingView == true) {
						setButton(buttonIndex, upKeyX, keyRowY, buttonWidth,
								buttonHeight, 1);
						buttonIndex++;
					}
					break;
				case 6:
					touch.buttonCount = 6;
					clearButtons();


					buttonIndex = 0;
					if (inBattingView == true) {
						setButton(buttonIndex, selectKeyX, keyRowY, buttonWidth, buttonHeight, 21);
					} else {
						// the whole screen above the bottom bars acts as the fire button
						setButton(buttonIndex, 0, 0, Game.screenWidth, Game.screenHeight  - (Game.softKeyBarHeight() << 1), 21);
					}
					buttonIndex++;

					setButton(buttonIndex, upKeyX, keyRowY
							, buttonWidth, buttonHeight, 1);
					buttonIndex++;

					setButton(buttonIndex, downKeyX, keyRowY, buttonWidth,
							buttonHeight, 6);
					buttonIndex++;

					setButton(buttonIndex, leftKeyX, keyRowY
							, buttonWidth, buttonHeight, 2);
					buttonIndex++;

					setButton(buttonIndex, rightKeyX, keyRowY, buttonWidth,
							buttonHeight, 5);
					buttonIndex++;

					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							27);
					buttonIndex++;

					break;
				case 8:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							27);
					buttonIndex++;


					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH,
							Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
					buttonIndex++;
					break;
				case 10:
					touch.buttonCount = 2;
					clearButtons();


					buttonIndex = 0;
					setButton(buttonIndex, 0, Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT,
							27);
					buttonIndex++;


					setButton(buttonIndex, Game.screenWidth  - Game.SOFTKEY_WIDTH,
							Game.screenHeight  - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
					buttonIndex++;

					break;
			} // end touch switch
		}
	}

	// resets game
	void reset() {

		Game.dialogOpen = false;

        bowlerChoiceOnResume = false;

		busy = false;
		itemChosen = false;
		lastResult = false;
		alternate = false;
		tossWon = false;
		flipOrder = false;
		scoreBandShown = true;
		GameCore.match.resumed = false;
		GameplayScreen.paused = false;
		currentMenu = -1;
		openedFrom = -1;
		frameCounter3 = 0;
		lastFrame = 0;
		bounceCount = 0;
		catchAttempt = false;
		inBattingView = true;
		delayCounter = 35;
		accum = 0;
		lastSelection = -1;
		ballIndex = 0;

		center.set(Game.screenWidth  >> 1, Game.screenHeight  >> 1);

		start.set(121, 223);
		endPoint.set(121, 67);

		shotSimulator.reset();
		board.reset();
		game.bind(shotSimulator, board.grid);


		gameOver = false;
		game.suspended = false;

		resetOutcome();

		clearWipe();

		clearBanner();

		placeBackAnimation();



		targetPoint.set(Game.screenWidth  >> 1, Game.screenHeight  >> 1);

		tickerStyle = 3;

		game.firstStage.reset();
		game.secondStage.reset();
		game.thirdStage.reset();

		game.firstStage.configure(Game.powerplayOvers);
		game.secondStage.configure(Game.powerplayOvers);
		game.thirdStage.configure(Game.powerplayOvers);
		if (Game.seriesFormat == 0 && Game.mode == 1) {
			Messenger.show(Messenger.NONE);
		} else {
			Messenger.show(game.firstStage.messageId);
		}
		game.firstStage.shown = true;
		game.tracker.post(game.firstStage.messageId);
		game.placeFielders();

		Game.activate(Game.backgroundLayer);
        Game.activate(Game.foregroundLayer);
		listMenu.setScrollSpeed(1);
		listMenu.setScrollTop(0);
		listMenu.setFonts((byte) (1), (byte) (0),
				(byte) (0));
		listMenu.setColors(-2241903, -1, -1709845,
				-1, -16777216, -16777216);

		state = -1;
		lastOption = -1;
		game.activePlayer = -1;

		Game.messageBar.setBounds(0, Game.screenHeight  - Game.softKeyBarHeight(), Game.screenWidth , Game
				.softKeyBarHeight());
		Game.messageBar.setBackground(-16777216);
		Game.messageBar.setStyle((byte) (0), -1);

		scoreBandBounds.set(0, (Game.screenHeight
				- scoreBandImage.getHeight() - Game.messageBar.border.size),
				Game.screenWidth , scoreBandImage.getHeight());

		clearOutcome();

		controlsStep = 0;
		controlsStepTime = 0;

		Game.spectating = false;

		ScoreOverlay.clearPaths();

	}

	void commitGameState() {

		ScoreOverlay.shotAngles.removeAllElements();

		engine.resumeReady = false;

		GameCore.match.close();


		switch (Game.mode) {
			case 0:
				Game.storage.prepareSolo(board.grid, GameCore.match);
				break;
			case 1:
				Game.storage.prepareVersus(board.grid, GameCore.match, Game.connection);
				break;
		}

		Game.scoreboard.setPlayer(0, Game.playerTeam);
		Game.scoreboard.setPlayer(1, Game.playerTwoId);

		board.firstSetting = Game.firstSetting;
		board.secondSetting = Game.secondSetting;
		board.thirdSetting = Game.thirdSetting;
		board.fourthSetting = Game.fourthSetting;
		board.fifthSetting = Game.fifthSetting;
		board.sixthSetting = Game.sixthSetting;
		board.seventhSetting = Game.seventhSetting;
		board.eighthSetting = Game.eighthSetting;

		game.tracker.applyOption(Game.selectedOption);

		GameCore.storedOption = Game.selectedOption;
	}

	public static void restoreGame() {
		AudioManager.enabled = false;
		GameCore.match.close();

		GameCore.match.reset();
		GameCore.match.startNextInnings();

		Game.storage.reload(board.grid, GameCore.match);

		Game.timer.reset();

		Game.storage.commit();
	}

	void startSession() {

		AudioManager.enabled = true;
		Game.selectedOption = GameCore.storedOption;

		switch (Game.mode) {
			case 0:

				Game.storage.beginSolo(board.grid, GameCore.match);

				AudioManager.soloPlayed = true;
				break;

			case 1:

				switch (Game.seriesFormat) {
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

				Game.storage.beginVersus(board.grid, GameCore.match, Game.connection);
				AudioManager.versusPlayed = true;
				break;
		}

		Game.timer.reset();

		Game.storage.commit();
	}



	public void resetDragState() {
		GameplayScreen.swipeComplete = false;
		repeatCount = 0;
		dragDistance = 0;
		dragScale = 4096.0f;
	}

	public void trackSwipe(int deltaX, boolean initialBegin) {

		if (currentMenu == 29 || currentMenu == 27 || currentMenu == 28 || currentMenu == 31) {
			resetDragState();
			return;
		}

		if (GameCore.match.battingTeam == Game.playerTeam) {

			if (deltaX == 0 || (deltaX == 1 && GameCore.match.hasFlag(MatchState.NO_BALL))) {
				repeatCount++;
			} else if (deltaX > 0 && !GameCore.match.hasFlag(MatchState.WIDE)) {
				repeatCount = 0;
			}

			if (repeatCount >= 3) {
				GameplayScreen.swipeComplete = true;

				return;
			}

		} else if (GameCore.match.bowlingTeam == Game.playerTeam) {

			if (GameplayScreen.swipeComplete && deltaX == 0) {
				resetDragState();
				return;
			}

			int dragWidth = ((3 + game.difficulty.getLevel()) * 4);

			dragDistance += deltaX;
			if (initialBegin) {
				dragDistance = 0;
			}

			if (dragDistance >= dragWidth) {
				GameplayScreen.swipeComplete = true;
			}

		}

		return;
	}

	void drawSwipeHint() {

		if (inBattingView) {

			if (GameCore.match.battingTeam == Game.playerTeam && state < 8 && state > 0) {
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

				Game.graphics.drawRegion(barImage, v2Height[1] + v2Height[0], v2Height[1] >> 1, v2X[0], v2Y[0], v2Width[0], v2Height[0], 0, 1);
				Game.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[2], v2Y[2], v2Width[2], v2Height[2], 0, 1);

				if (GameplayScreen.swipeComplete) {
					Game.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[1], v2Y[1], v2Width[1], v2Height[1], 0, 1);
				} else {
					// the bar fills in thirds as the repeat count grows
					int counterWidth = (v2Width[1] + 2) / 3;
					int offsetX = counterWidth * repeatCount;

					Game.graphics.drawRegion(barImage, v2Height[1] >> 1, v2Height[1], v2X[1], v2Y[1], offsetX, v2Height[1], 0, 1);
				}

			} else if (state < 8 && state > 1 && !Game.dialogOpen) {

				int[] Pullback_sleeve_settings = {34, 54};
				int[] Pullback_sleeve_collumn_settings = {0, 0};
				int drawWidth = 20;
				int drawHeight = 60;

				int Pullback = 60 / ((3 + game.difficulty.getLevel()) * 4) * dragDistance;

				int targetX = bowlingMeters.getPosition(2).x - 1;
				int targetY = bowlingMeters.getPosition(2).y + 3;

				if (state == 2) {
					targetX = bowlingMeters.getPosition(0).x - 1;
					targetY = bowlingMeters.getPosition(0).y + 3;
				}

				if (state == 3) {
					targetX = bowlingMeters.getPosition(1).x - 1;
					targetY = bowlingMeters.getPosition(1).y + 3;
				}

				// the filled part grows upwards from the bottom of the sleeve
				int animSizeSubtract = targetY + drawHeight - Pullback;

				if (targetY > 3) {
					Game.graphics.drawRegion(barImage, targetX, targetY, Pullback_sleeve_settings[1],
							Pullback_sleeve_collumn_settings[1], drawWidth, drawHeight, 0, 1);

					if (GameplayScreen.swipeComplete) {
						Game.graphics.drawRegion(barImage, targetX, targetY, Pullback_sleeve_settings[0],
								Pullback_sleeve_collumn_settings[0],
								drawWidth, drawHeight, 0, 1);
					} else {
						Game.graphics.drawRegion(barImage, targetX, animSizeSubtract, Pullback_sleeve_settings[0],
								Pullback_sleeve_collumn_settings[0] + drawHeight - Pullback, drawWidth, Pullback, 0, 1);
					}

				}
			}

		}

	}

	void updateMenuState() {

		resetDragState();

		listMenu.allocate(23 , 37);
		reset();
		if (Game.exitRequested) {
            markExit();
		}

		// check to see if we're restoring the game
		if (engine.resumeReady) {
			commitGameState();
			if(GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
				if(GameCore.match.battingTeam == Game.playerTeam) {
					controlsStep = 4;
				} else {
					controlsStep = 0;
				}
				controlsStepTime = 0;

                enterState(10);
			} else {
                enterState(1);

                if(GameCore.match.bowlingTeam == Game.playerTeam) {
                    bowlerChoiceOnResume = true;

                    showScreen(1, true);
                }
			}
		} else {

			if (Game.mode == 1) {


				Game.playerTwoId = Game.connection.remotePlayerId();
				Session session = Game.connection.currentSession();
				if(session.firstPlayer != Game.playerTeam && session.secondPlayer != Game.playerTeam) {
					Game.spectating = true;
				}
				Game.scoreboard.setPlayer(1, Game.playerTwoId);
			}

			if (Game.mode == 2) {
				Game.storage.prepare();
				Game.storage.open();

				showScreen(17, true);
			} else if(Game.mode == 0) {
                showScreen(15, true);
            } else {
                showScreen(32, true);
			}
		}
	}


	public void markExit() {
		GameCore.match.status = 1;
	}

    public static boolean handicapEnabled;
    public static boolean alternateIntro;
    public static boolean roundEventPending;
    int milestonePlayer;
    boolean matchStarted;
    boolean matchResumed;
    boolean shotTaken;
    boolean needsRedraw;
    int[] tutorialSteps;
    int[] tutorialMarkers;
    int tutorialStep;
    int tutorialLastStep;
    PowerMeter meter;
    AimGuide aimGuide;
    PointList cueAnimation;
    Point cuePosition;
    public static int selectedSpin;
    int aimAngle;
    int previousState;
    Shot shot;
    int stateTimer;
    boolean cueVisible;
    boolean introShown;
    boolean roundStarted;

    void enterState( int state )
    {
        if ( !paused && state != -1 )
        {
            byte[] message = null;
            boolean scroll = true;
            previousState = GameplayScreen.state;
            GameplayScreen.state = state;
            Game.messageBox.getStyle( Game.styleBuffer );
            Game.styleBuffer.fillColor = -16777216;
            Game.messageBox.setStyle( Game.styleBuffer );
            Game.messageBar.setBounds( 0, Game.screenHeight - Game.softKeyBarHeight(), Game.screenWidth, Game.softKeyBarHeight() );
            Game.messageBar.setVisible( true );
            Game.timer.reset();
            lastKey = -1;
            lastButton = -1;
            setMatchPaused( false );

            switch ( state )
            {
                case 0:
                    clearTicker();
                    if ( pendingState == -1 )
                    {
                        if ( game.matchState.hasFlag( MatchState.INNINGS_OVER ) )
                        {
                            if ( Game.formatChoice == 0 && Game.playMode == 1 )
                            {
                                if ( game.matchState.isRemote )
                                {
                                    if ( game.matchState.battingTeam == Game.playerTeam )
                                    {
                                        controlsStep = 0;
                                    }
                                    else
                                    {
                                        controlsStep = 4;
                                    }
                                }
                                else if ( game.matchState.battingTeam == Game.playerTeam )
                                {
                                    controlsStep = 4;
                                }
                                else
                                {
                                    controlsStep = 0;
                                }
                            }
                            else if ( game.matchState.battingTeam == Game.playerTeam )
                            {
                                controlsStep = 4;
                            }
                            else
                            {
                                controlsStep = 0;
                            }
                            controlsStepTime = 0;
                            startWipe( null, 10 );
                        }
                        else
                        {
                            startWipe( null, 1 );
                        }
                    }
                    introShown = true;
                    break;

                case 1:
                {
                    keyButtonHeld = false;
                    roundEventPending = false;
                    matchStarted = false;
                    matchResumed = false;
                    if ( !game.matchState.skipSetup )
                    {
                        // no frames played and no break running: a fresh match
                        if ( game.matchState.syncedMatchBalls == 0 && game.matchState.syncedInnings == 0 && game.matchState.totalRuns == 0 )
                        {
                            if ( !game.matchState.hasFlag( MatchState.INNINGS_OVER ) )
                            {
                                Game.cachedStartX = -1;
                                Game.cachedStartY = -1;
                                Game.cachedEndX = -1;
                                Game.cachedEndY = -1;
                                board.cachedStartX = -1;
                                board.cachedStartY = -1;
                                board.cachedEndX = -1;
                                board.cachedEndY = -1;
                                board.cachedAimX = -1;
                                board.cachedAimY = -1;
                                board.cachedTargetX = -1;
                                board.cachedTargetY = -1;
                            }
                            board.assignPlayers( game.matchState.battingTeam, game.matchState.bowlingTeam );
                            setPlayers( game.matchState.battingTeam, game.matchState.bowlingTeam );
                            if ( Game.formatChoice == 0 && Game.playMode == 1 )
                            {
                                placeFielders();
                            }
                            matchStarted = true;
                        }
                        else if ( game.matchState.hasFlag( MatchState.INNINGS_OVER ) )
                        {
                            board.assignPlayers( game.matchState.bowlingTeam, game.matchState.battingTeam );
                            restoreGame();
                            game.selectedSlot = -1;
                            if ( !game.matchState.isRemote )
                            {
                                setPlayers( game.matchState.bowlingTeam, game.matchState.battingTeam );
                            }
                            if ( Game.displayMode == 2 )
                            {
                                foreground.load( 27650, null );
                                ResourceLoader.release();
                            }
                            ScoreOverlay.clearPaths();
                            matchStarted = true;
                        }
                        else if ( game.matchState.hasFlag( MatchState.OVER_DONE ) )
                        {
                            clearBallFlight();
                            placeFielders();
                            matchResumed = true;
                            ScoreOverlay.clearPaths();
                            game.selectedSlot = -1;
                        }
                    }
                    Game.messageBox.reset();
                    needsRedraw = true;
                    shotTaken = false;
                    board.aiming = false;
                    resetMeters();
                    prepareDelivery();
                    roundStarted = true;
                    aimGuide.reset();
                    shot.reset();
                    game.reset();
                    game.target.setLevel( game.player.getLevel() );
                    Settings.fontSize = 8;
                    game.beginSetup();
                    if ( matchStarted && !matchResumed )
                    {
                        clearBallFlight();
                        placeFielders();
                    }
                    game.endSetup();
                    meter.reset();
                    meter.start();
                    if ( game.getState() == 0 )
                    {
                        game.target.select( -1 );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    game.matchState.setPhase( 5 );
                    shot.configure( 50, 45, 0, 12288 );
                    layoutButtons();
                    if ( Game.formatChoice == 0 && Game.playMode == 1 && Game.layoutId == Game.defaultLayoutId )
                    {
                        dayBannerX = Game.screenWidth;
                    }
                    if ( game.matchState.showTip )
                    {
                        clearTicker();
                        layoutButtons();
                        startTicker( game.matchState.getMessage( 32768 ) );
                    }
                    if ( matchStarted )
                    {
                        clearTicker();
                        layoutButtons();
                        startTicker( buildStatusBytes() );
                    }
                    scroll = false;
                    // the message reads "<first name> TO <second name>"
                    if ( game.matchState.battingTeam == Game.playerTeam )
                    {
                        message = new byte[Game.teamData.teams[1].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name.length
                                + Game.teamData.teams[0].players[board.scorecard.players[board.scorecard.striker].nameIndex].name.length + 4];
                        Game.clear( message );
                        engine.copyBytes( message, Game.teamData.teams[1].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name, 0 );
                        int pos = 0 + Game.teamData.teams[1].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name.length;
                        message[pos++] = 32;
                        message[pos++] = 84;
                        message[pos++] = 79;
                        message[pos++] = 32;
                        engine.copyBytes( message, Game.teamData.teams[0].players[board.scorecard.players[board.scorecard.striker].nameIndex].name, pos );
                    }
                    else
                    {
                        message = new byte[Game.teamData.teams[0].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name.length
                                + Game.teamData.teams[1].players[board.scorecard.players[board.scorecard.striker].nameIndex].name.length + 4];
                        Game.clear( message );
                        engine.copyBytes( message, Game.teamData.teams[0].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name, 0 );
                        int pos = 0 + Game.teamData.teams[0].players[board.scorecard.opponents[board.scorecard.currentBowler].nameIndex].name.length;
                        message[pos++] = 32;
                        message[pos++] = 84;
                        message[pos++] = 79;
                        message[pos++] = 32;
                        engine.copyBytes( message, Game.teamData.teams[1].players[board.scorecard.players[board.scorecard.striker].nameIndex].name, pos );
                    }
                    game.matchState.skipSetup = false;
                    int handicap = GameCore.match.players[GameCore.match.playerIndex].handicap;
                    updateStandings();
                    break;
                }

                case 2:
                {
                    Point targetPos = game.target.getPosition();
                    prepareDelivery();
                    Point from = new Point();
                    Point to = new Point();
                    Rect playerBounds = game.player.sprite.getFrameRect( game.player.getAnimation(), 0 );
                    from.set( GameCore.cueStart.x, GameCore.cueStart.y + playerBounds.height );
                    to.set( targetPos.x, targetPos.y );
                    game.effects.sprite.getFrameRect( 0, 0 );
                    Path path = game.computePath( targetPos, game.player.getSkill() );
                    game.trajectory.setPath( path );
                    aimGuide.setup( from, to, shot, path, GameCore.table.origin.y - game.camera.origin.y );
                    aimGuide.cueMarker.setActive( true );
                    aimGuide.cueMarker.setVisible( true );
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;
                }

                case 3:
                    keyButtonHeld = false;
                    heldKey = -1;
                    cueAnimation.setFrame( 1, 0, cuePosition.x, cuePosition.y );
                    stateTimer = 20480;
                    // the meter waits 4 s for a stop (the user's tap or the CPU's pick), then the game plays on
                    stepTimer = Game.timer.getElapsed() + 4096;
                    if ( game.getState() == 0 )
                    {
                        shot.spin = Game.randomRange( 0, 4 );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 4:
                    shot.spin = Shot.spinFor( selectedSpin, game.player.getSkill() );
                    cueAnimation.setFrame( 2, 0, cuePosition.x, cuePosition.y );
                    stateTimer = 20480;
                    // the meter waits 4 s for a stop (the user's tap or the CPU's pick), then the game plays on
                    stepTimer = Game.timer.getElapsed() + 4096;
                    if ( game.getState() == 0 )
                    {
                        int power = Game.randomRange( 0, cueAnimation.getFrameCount( 2 ) );
                        if ( power >= 14 )
                        {
                            power -= Game.random( 79 ) % 4;
                            switch ( Game.random( 79 ) % 4 )
                            {
                                case 0:
                                    power -= 4;
                                    break;
                                case 1:
                                    power -= 6;
                                    break;
                                case 2:
                                    power -= 2;
                                    break;
                                default:
                                    break;
                            }
                        }
                        shot.power = power;
                    }
                    aimGuide.focus( aimGuide.ballMarker );
                    aimGuide.ballMarker.setActive( true );
                    aimGuide.ballMarker.setVisible( true );
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 5:
                    shot.spin = Shot.spinFor( selectedSpin, game.player.getSkill() );
                    shot.power = Shot.powerFor( cueAnimation.getFrame( 2 ), game.player.getSkill() );
                    shot.angle = Shot.angleFor( game.target.getAngle(), game.target.getPosition().y, game.player.getSkill() );
                    shot.direction = Shot.directionFor( shot.angle );
                    shot.setReady( true );
                    game.takeShot( shot );
                    game.startShot();
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, false );
                    game.setSoftKeyEnabled( 1, false );
                    updateStandings();
                    break;

                case 6:
                    layoutButtons();
                    needsRedraw = true;
                    cueVisible = false;
                    board.aiming = false;
                    aimGuide.reset();
                    Game.messageBox.getStyle( Game.styleBuffer );
                    Game.styleBuffer.fillColor = -16777216;
                    Game.messageBox.setStyle( Game.styleBuffer );
                    game.matchState.setPhase( 0 );
                    if ( cueAnimation.getFrame( 2 ) > 13 )
                    {
                        // a long backswing lifts the player's follow-through position
                        Point followPos = new Point();
                        followPos.copyFrom( game.player.getPosition() );
                        game.matchState.cueRaised = true;
                        game.matchState.cueLocked = true;
                        followPos.y -= 3 * ( cueAnimation.getFrame( 2 ) - 13 );
                        game.player.play( 1, game.player.getAnimation(), followPos );
                    }
                    else
                    {
                        game.player.play( 1, game.player.getAnimation(), GameCore.cueStart );
                    }
                    if ( handicapEnabled && game.matchState.bowlingTeam == Game.playerTeam )
                    {
                        int value = meter.getValue();
                        int change = 3 - game.player.getLevel();
                        if ( value < 24576 )
                        {
                            change = -( change * FixedMath.multiply( 5325, 1024 ) );
                        }
                        meter.setValue( value + change );
                    }
                    game.setSoftKeyVisible( 0, false );
                    game.setSoftKeyVisible( 1, true );
                    game.setSoftKeyEnabled( 1, true );
                    updateStandings();
                    break;

                case 7:
                    clearOutcome();
                    resetOutcome();
                    if ( game.matchState.hasFlag( MatchState.FOUR ) )
                    {
                        selectOutcome( 0 );
                        showOutcome( 0 );
                        if ( Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.matchState.hasFlag( MatchState.SIX ) )
                    {
                        selectOutcome( 1 );
                        showOutcome( 1 );
                        if ( Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.matchState.hasFlag( MatchState.CAUGHT ) )
                    {
                        selectOutcome( 2 );
                        showOutcome( 2 );
                        if ( game.getState() == 0 && Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 2 );
                        }
                        if ( game.getState() == 1 && Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    if ( game.matchState.hasFlag( MatchState.LBW ) )
                    {
                        selectOutcome( 3 );
                        showOutcome( 3 );
                        if ( game.getState() == 0 && Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 2 );
                        }
                        if ( game.getState() == 1 && Options2.soundEnabled )
                        {
                            engine.sound.play( (byte) 1 );
                        }
                        break;
                    }
                    enterState( 11 );
                    break;

                case 8:
                    // a slide to the next state left pending by an earlier pass through state 0 (a stroke's turn ends
                    // before its ball is answered) is over: state 0 starts its own (the innings intro after 2048)
                    clearWipe();
                    game.setGameOver( true );
                    if ( game.matchState.hasFlag( MatchState.MATCH_OVER ) )
                    {
                        if ( Game.playMode == 1 )
                        {
                            int result;
                            if ( game.matchState.hasResult( MatchState.CPU_WON ) )
                            {
                                result = 0;
                            }
                            else if ( game.matchState.hasResult( MatchState.DRAW ) )
                            {
                                result = 1;
                            }
                            else
                            {
                                result = 2;
                            }
                            Game.storage.recordResult( Game.playerTeam, Game.secondPlayerId, result );
                        }
                        else if ( Game.playMode == 0 )
                        {
                            // a quick match that is over is no longer kept for Continue
                            Game.storage.beginSolo( board.grid, null );
                            Game.storage.commit();
                        }
                        prepareBanner( false );
                        layoutButtons();
                        startTicker( game.matchState.getMessage( 8192 ) );
                    }
                    else if ( !game.matchState.hasFlag( MatchState.DAY_OVER ) && !game.matchState.hasFlag( MatchState.OVER_DONE ) && !game.matchState.hasFlag( MatchState.INNINGS_OVER ) )
                    {
                        enterState( 0 );
                        if ( game.matchState.isMatchOver() )
                        {
                            autoPlay = false;
                        }
                    }
                    else
                    {
                        prepareBanner( false );
                        layoutButtons();
                        startTicker( game.matchState.getMessage( 8192 ) );
                    }
                    if ( !game.matchState.hasFlag( MatchState.MATCH_OVER ) && bannerText != null && bannerText.length == 0 )
                    {
                        enterState( 0 );
                    }
                    updateStandings();
                    break;

                case 10:
                {
                    game.placeFielders();
                    layoutButtons();
                    prepareDelivery();
                    Game.messageBar.reset();
                    game.camera.reset();
                    if ( controlsStep != 4 && controlsStep != 5 && controlsStep != 6 && controlsStep != 7 )
                    {
                        game.camera.position.copyFrom( game.camera.origin );
                        game.camera.target.copyFrom( game.camera.origin );
                        game.camera.sprite.setFrame( 0, game.camera.sprite.getFrameCount( 0 ), game.camera.offset.x + game.camera.origin.x,
                                game.camera.offset.y + game.camera.origin.y );
                    }
                    game.target.reset();
                    game.hud.reset();
                    if ( controlsStep != 4 && controlsStep != 5 && controlsStep != 6 && controlsStep != 7 )
                    {
                        game.hud.leftIcon.setFrame( 0, 0, game.hud.leftAnchor.x + game.camera.origin.x, game.hud.leftAnchor.y + game.camera.origin.y );
                        game.hud.rightIcon.setFrame( 1, 0, game.hud.rightAnchor.x + game.camera.origin.x, game.hud.rightAnchor.y + game.camera.origin.y );
                    }
                    game.loadLayer( 2 );
                    game.loadLayer( 1 );
                    GameCore.hintAnchor.set( game.hud.leftAnchor.x + ( game.hud.area.width >> 2 ), 31 );
                    Game.showPanel( Game.messageBox, 4 );
                    stateTimer = 0;
                    tutorialLastStep = -1;
                    tutorialStep = 0;
                    tutorialSteps = null;
                    tutorialMarkers = null;

                    // text box above the message bar, right of the hint icon
                    Rect textBounds = new Rect();
                    textBounds.set( keyGridImage.getWidth() / 10 * 3 + 5, 0, 0, keyGridImage.getHeight() * 3 );
                    textBounds.y = Game.screenHeight - Game.softKeyBarHeight() - textBounds.height;
                    textBounds.width = Game.screenWidth - textBounds.x;
                    textBounds.y += textBounds.height >> 2;
                    textBounds.height -= textBounds.height >> 4;
                    textBounds.y -= 15;
                    Game.messageBox.getStyle( Game.styleBuffer );
                    Game.styleBuffer.cornerRadius = 4;
                    Game.styleBuffer.fillColor = -1;
                    Game.styleBuffer.borderColor = 0;
                    Game.styleBuffer.borderWidth = 2;
                    Game.styleBuffer.bounds.copyFrom( textBounds );
                    Game.messageBox.setStyle( Game.styleBuffer );
                    Game.messageBox.getTextStyle( Game.textStyle );
                    Game.textStyle.anchor = 136;
                    Game.textStyle.backgroundColor = 0;
                    Game.textStyle.textColor = -1973791;
                    Game.textStyle.shadowColor = 0;
                    Game.textStyle.drawShadow = false;
                    Game.textStyle.drawBackground = false;
                    Game.messageBox.setTextStyle( Game.textStyle );
                    controlsStepTime = 0;
                    if ( !game.matchState.isRemote )
                    {
                        if ( game.matchState.hasFlag( MatchState.INNINGS_OVER ) )
                        {
                            setPlayers( game.matchState.bowlingTeam, game.matchState.battingTeam );
                        }
                        else
                        {
                            setPlayers( game.matchState.battingTeam, game.matchState.bowlingTeam );
                        }
                    }

                    byte[] introText = null;
                    switch ( controlsStep )
                    {
                        case 0:
                        {
                            introText = Game.strings[255].getBytes();
                            if ( alternateIntro )
                            {
                                introText = Game.strings[261].getBytes();
                            }
                            int[] steps = new int[4];
                            steps[1] = 11;
                            steps[3] = 10;
                            tutorialSteps = steps;
                            break;
                        }
                        case 1:
                        case 2:
                        case 3:
                        {
                            prepareDelivery();
                            aimGuide.reset();
                            shot.reset();
                            game.target.setLevel( game.player.getLevel() );
                            Point from = new Point();
                            Point to = new Point();
                            Point targetPos = new Point();
                            if ( controlsStep == 1 )
                            {
                                int targetX = Game.screenWidth * 49 / 100;
                                int targetY = Game.screenHeight * 32 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 4;
                                shot.power = 6;
                            }
                            else if ( controlsStep == 2 )
                            {
                                int targetX = Game.screenWidth * 48 / 100;
                                int targetY = Game.screenHeight * 34 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 4;
                                shot.power = 6;
                            }
                            else
                            {
                                int targetX = Game.screenWidth * 46 / 100;
                                int targetY = Game.screenHeight * 34 / 100;
                                targetPos.set( targetX + game.camera.position.x, targetY + game.camera.position.y );
                                shot.spin = 0;
                                shot.power = 6;
                            }
                            game.target.position.copyFrom( targetPos );
                            Rect targetBounds = game.target.sprite.getFrameRect( 1, 0 );
                            game.target.sprite.setFrame( 1, 0, game.target.position.x - ( targetBounds.width >> 1 ), game.target.position.y - ( targetBounds.height >> 1 ) );
                            Rect playerBounds = game.player.sprite.getFrameRect( game.player.getAnimation(), 0 );
                            from.set( GameCore.cueStart.x + game.camera.origin.x, GameCore.cueStart.y + game.camera.origin.y + playerBounds.height );
                            to.set( targetPos.x, targetPos.y );
                            Path path = game.computePath( targetPos, game.player.getSkill() );
                            game.trajectory.setPath( path );
                            selectedSpin = 0;
                            aimGuide.setup( from, to, shot, path, GameCore.table.origin.y );
                            aimGuide.cueMarker.setActive( true );
                            aimGuide.cueMarker.setVisible( true );
                            introText = Game.strings[257].getBytes();
                            if ( controlsStep == 1 )
                            {
                                int[] steps = new int[21];
                                steps[3] = 6;
                                steps[5] = 11;
                                steps[6] = 3;
                                steps[8] = 11;
                                steps[9] = 11;
                                steps[10] = 9;
                                steps[12] = 1;
                                steps[14] = 10;
                                steps[15] = 10;
                                steps[16] = 5;
                                steps[18] = 11;
                                steps[19] = 11;
                                steps[20] = 4;
                                tutorialSteps = steps;
                            }
                            else if ( controlsStep == 2 )
                            {
                                int[] steps = new int[4];
                                steps[1] = 10;
                                steps[2] = 10;
                                steps[3] = 8;
                                tutorialSteps = steps;
                            }
                            else
                            {
                                int[] steps = new int[5];
                                steps[1] = 11;
                                steps[2] = 11;
                                steps[3] = 2;
                                tutorialSteps = steps;
                            }
                            updateStandings();
                            break;
                        }
                        case 4:
                            introText = Game.strings[258].getBytes();
                            tutorialSteps = new int[]{-1, -1, 1, 1, 2, 2, 5, 5, 5, 6, 6, 8, 8, 8};
                            break;
                        case 5:
                        {
                            prepareDelivery();
                            aimGuide.reset();
                            shot.reset();
                            game.target.setLevel( game.player.getLevel() );
                            Point from = new Point();
                            Point to = new Point();
                            Point targetPos = game.target.getPosition();
                            Rect playerBounds = game.player.sprite.getFrameRect( game.player.getAnimation(), 0 );
                            from.set( GameCore.cueStart.x, GameCore.cueStart.y + playerBounds.height );
                            to.set( targetPos.x, targetPos.y );
                            Path path = game.computePath( targetPos, game.player.getSkill() );
                            game.trajectory.setPath( path );
                            aimGuide.setup( from, to, shot, path, GameCore.table.origin.y - game.camera.origin.y );
                            aimGuide.cueMarker.setActive( true );
                            aimGuide.cueMarker.setVisible( true );
                            selectedSpin = 0;
                            cueAnimation.setFrame( 1, 0, cuePosition.x, cuePosition.y );
                            introText = Game.strings[259].getBytes();
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        }
                        case 6:
                            cueAnimation.setFrame( 2, 0, cuePosition.x, cuePosition.y );
                            aimGuide.focus( aimGuide.ballMarker );
                            aimGuide.ballMarker.setActive( true );
                            aimGuide.ballMarker.setVisible( true );
                            introText = Game.strings[260].getBytes();
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        case 7:
                            aimGuide.focus( aimGuide.ballMarker );
                            aimGuide.ballMarker.moveTo( -1, 0, 0 );
                            tutorialSteps = new int[]{-1, 8};
                            break;
                        default:
                            break;
                    }
                    // the frame loop plays the hint steps from moveSequence
                    moveSequence = tutorialSteps;
                    moveIndex = 0;
                    if ( introText != null )
                    {
                        Game.messageBox.show( introText, null );
                    }
                    Point anchor = new Point();
                    anchor.copyFrom( GameCore.hintAnchor );
                    anchor.add( game.camera.origin );
                    game.effects.spawn( 0, anchor, anchor, 0, 0, 0 );
                    updateStandings();
                    Game.timer.reset();
                    break;
                }

                case 11:
                    lastKey = -1;
                    lastButton = -1;
                    milestone = -1;
                    nextMilestone = -1;
                    milestonePlayer = -1;
                    if ( game.matchState.hasFlag( MatchState.INNINGS_OVER ) || game.matchState.hasFlag( MatchState.MATCH_OVER ) )
                    {
                        updateStandings();
                    }
                    // find the 50-point steps crossed by the innings' runs and by the player's score
                    for ( int level = 11; level > 0; level-- )
                    {
                        int threshold = level * 50;
                        if ( board.scorecard.previousRuns < threshold && board.scorecard.runs >= threshold )
                        {
                            milestone = level;
                        }
                        if ( board.activePlayerIndex != -1 && board.scorecard.players[board.activePlayerIndex].previousScore < threshold
                                && board.scorecard.players[board.activePlayerIndex].score >= threshold )
                        {
                            if ( milestone == -1 )
                            {
                                milestone = level;
                            }
                            else
                            {
                                nextMilestone = level;
                            }
                            milestonePlayer = board.activePlayerIndex;
                        }
                    }
                    if ( game.matchState.hasFlag( 16384 ) )
                    {
                        if ( milestone == -1 )
                        {
                            milestone = 0;
                        }
                        else
                        {
                            nextMilestone = 0;
                        }
                    }
                    if ( milestone > 11 )
                    {
                        milestone = -1;
                        milestonePlayer = -1;
                    }
                    if ( milestone != -1 )
                    {
                        showMilestone( milestone );
                        break;
                    }
                    if ( game.matchState.isMatchOver() )
                    {
                        showScreen( 21, true );
                        break;
                    }
                    enterState( 8 );
                    break;

                default:
                    break;
            }

            Game.timer.reset();
            if ( message != null && message.length > 0 )
            {
                Game.messageBar.reset();
                Game.messageBar.show( message, scroll );
            }
        }
    }

    // ============================= CONSTANTS =============================
    private static final int FIRE_READY = 0;

    private static final int SCROLL_LEFT_EDGE = 270;
    private static final int SCROLL_RIGHT_EDGE = 430;
    private static final int SCROLL_TOP_EDGE = 204;
    private static final int SCROLL_BOTTOM_EDGE = 384;
    private static final int SCROLL_OFFSET_X = 230;
    private static final int SCROLL_OFFSET_Y = 75;

    private static final int BAR_HEIGHT = 46;
    private static final int BAR_OFFSET_Y1 = 5;
    private static final int BAR_OFFSET_Y2 = 251;

    // ============================= STATE =============================
    boolean isShowingAnimation;
    public static boolean test_auto_play;
    public static float ballSpeedFactor;
    public static boolean use_continuous_func;
    boolean canSwitchBowling;


    PointList backAnimations;
    int backAnimIndex;
    public static int angle;
    int discAngle;
    int gpIndex2;
    boolean fireAnimationDone;
    boolean gameplayFinished;
    boolean cameraClamped;


    /** Positions the milestone animation with the given index */
    public void showMilestone(int index)
    {
        Rect area = milestoneAnim.getFrameRect(index, 0);
        
        System.out.println(new StringBuffer(" animation index ").append(index).append(" ").append(area.width).toString());

        if (index == 0)
        {
            int x = Game.screenWidth - (area.width >> 1);
            int y = (Game.screenHeight - area.height) >> 1;
            milestoneAnim.setFrame(index, 0, x, y);
        }
        else
        {
            // Aligned to the right edge, centered vertically
            int x = Game.screenWidth - area.width;
            int y = (Game.screenHeight - area.height) >> 1;
            milestoneAnim.setFrame(index, 0, x, y);
        }

        milestoneAnim.setActive(false);
        milestoneAnim.setEnabled(false);
    }

    /** Places the first background animation at the bottom of the screen */
    public void placeBackAnimation()
    {
        backAnimIndex = 0;
        Rect area = backAnimations.getFrameRect(backAnimIndex);
        int x;
        int y;

        if (area != null)
        {
            if (backAnimations.isReady())
            {
                x = Game.screenWidth - (area.width >> 1);
                y = Game.screenHeight - area.height;
                backAnimations.setFrame(backAnimIndex, 0, x, y);
                backAnimations.setEnabled(false);
                backAnimations.setActive(false);
            }
        }
    }

    public void advanceBackAnimations(long timeMs)
    {
        backAnimations.advance(timeMs, backAnimIndex);

        if (backAnimations.isComplete(0) && backAnimIndex == 0)
        {
            Point area = backAnimations.getPosition(0);

            backAnimIndex = 1;

            backAnimations.setFrame(backAnimIndex, 0, area.x, area.y);
        }
        else if (backAnimations.isComplete(1) && backAnimIndex == 1)
        {
            Point area = backAnimations.getPosition(1);
            Rect area2 = backAnimations.getFrameRect(1, backAnimations.getFrame(1));
            if ((area2.width + area.x) > 0)
            {
                backAnimations.setFrame(backAnimIndex, 0, area.x, area.y);
            }
            else
            {
                backAnimations.setEnabled(false);
                backAnimations.setActive(false);
            }
        }

        backAnimations.draw(backAnimIndex);
    }

    /** Resets the bowling meters and their position */
    public void resetMeters()
    {
        canSwitchBowling = false;

        bowlingMeters.setFrame(0, 0);
        bowlingMeters.setFrame(1, 0);
        bowlingMeters.setFrame(2, 0);

        angle = 0;

        Rect area = bowlingMeters.getFrameRect(0, 0);
        meterAnchor.set(5, (game.bowler.position.y) + (game.bowler.bounds.height >> 1) - area.height);

        bowlingMeters.setFrame(FIRE_READY, 0, meterAnchor.x, meterAnchor.y);
    }

    void orbitPoint(Point pt, int rotationAngle)
    {
        int x = 0;
        int y = 0;

        // getting the angle and distance between pivot and point
        int cpAngle = ShotSimulator.screenAngle(center, pt);
        int cpMag = ShotSimulator.screenDistance(center, pt);

        x = cpMag * FixedMath.cosDegrees(FixedMath.toFixed(cpAngle + rotationAngle));
        x = FixedMath.fixedRound(x);

        y = cpMag * FixedMath.sinDegrees(FixedMath.toFixed(cpAngle + rotationAngle));
        y = FixedMath.fixedRound(y);

        pt.x = x;
        pt.y = y;
        
        // Flip Y axis (screen coordinates are y-down)
        pt.x = center.x + FixedMath.fixedRound(pt.x << 11);
        pt.y = center.y - FixedMath.fixedRound(pt.y * 205);
        gpIndex2 = FixedMath.multiply(gpIndex2, 2048);
    }

    void paintStage(int layer)
    {
        switch (layer)
        {
            case 0:
                game.scene.draw();
                game.drawLayer(0);

                if (!fireAnimationDone && state != 0)
                {
                    bowlingMeters.draw(2);
                    drawSpeedometer();
                }

                if (currentMenu == -1 && state != 8 && Game.screenId == 25
                        && !GameCore.match.hasFlag(MatchState.MATCH_OVER) && game.getState() == 0
                        && !game.isPaused() && game.hasStatusText())
                {
                    byte[] bytes = game.getStatusText().getBytes();
                    Game.setFontStyle(Game.font, Game.fontStyle);
                    Game.setFontColor(Game.font, 0xFF000000);
                    Game.font.drawText(Game.graphics, 0, -30, bytes, 0, 34);
                    return;
                }
                break;

            case 1:
                drawMap();
                game.drawLayer(1);
                drawPanel();
                break;

            default:
                break;
        }
    }

    void clampCamera()
    {
        int dx = 0;
        int dy = 0;

        if (shotSimulator.shadowRect.x != 0 &&
            shotSimulator.shadowRect.y != 0 &&
            (!cameraClamped || Settings.freeCamera) &&
            (!GameCore.rectsIntersect(shotSimulator.shadowRect.x,
                               shotSimulator.shadowRect.y, 2, 2, 270, 204, 160, 180) || Settings.freeCamera))
        {
            if (shotSimulator.shadowRect.x < SCROLL_LEFT_EDGE)
            {
                dx = shotSimulator.shadowRect.x - SCROLL_LEFT_EDGE;
            }

            if (shotSimulator.shadowRect.x > SCROLL_RIGHT_EDGE)
            {
                dx = shotSimulator.shadowRect.x - SCROLL_RIGHT_EDGE;
            }

            if (shotSimulator.shadowRect.y < SCROLL_TOP_EDGE)
            {
                dy = shotSimulator.shadowRect.y - SCROLL_TOP_EDGE;
            }

            if (shotSimulator.shadowRect.y > SCROLL_BOTTOM_EDGE)
            {
                dy = shotSimulator.shadowRect.y - SCROLL_BOTTOM_EDGE;
            }

            GameCore.camera.x = SCROLL_OFFSET_X + dx;
            GameCore.camera.y = SCROLL_OFFSET_Y + dy;

            if (GameCore.camera.x < 0)
            {
                GameCore.camera.x = 0;
                cameraClamped = true;
            }

            if (GameCore.camera.y < 0)
            {
                GameCore.camera.y = 0;
                cameraClamped = true;
            }

            int maxY = background.height + foreground.height;

            if (GameCore.camera.x + Game.screenWidth > 2 * background.getWidth())
            {
                GameCore.camera.x = 2 * background.getWidth() - Game.screenWidth;
                cameraClamped = true;
            }

            if (GameCore.camera.y + Game.screenHeight > maxY)
            {
                GameCore.camera.y = maxY - Game.screenHeight;
                cameraClamped = true;
            }
        }
    }

    void drawMap()
    {
        Game.graphics.drawRegion(foreground,
                -GameCore.camera.x,
                -GameCore.camera.y,
                0,
                0,
                foreground.width,
                foreground.height,
                0,
                0);

        Game.graphics.drawRegion(background,
                -GameCore.camera.x,
                -GameCore.camera.y + foreground.height,
                0,
                0,
                background.width,
                background.height,
                0,
                0);

        Game.graphics.drawRegion(background,
                background.width - GameCore.camera.x,
                -GameCore.camera.y + foreground.height,
                0,
                0,
                background.width,
                background.height,
                2,
                0);

        drawBar(GameCore.camera.x, GameCore.camera.y);
    }

    void drawBar(int offsetX, int offsetY)
    {
        Rect r = new Rect();

        // Marker on the left half
        r.set(GameCore.origin.x - offsetX, GameCore.origin.y - offsetY, 1, 9);
        Game.graphics.fillRect(r, 0xFF660000, true);

        // Same marker mirrored onto the right half
        r.x += ((background.getWidth() - GameCore.origin.x) << 1) + offsetX;
        r.x -= offsetX;
        Game.graphics.fillRect(r, 0xFF660000, true);
    }

    void drawPanel()
    {
        if (Game.screenWidth < 400)
        {
            if (isShowingAnimation)
            {
                return;
            }

            if (GameCore.camera.x >= 141 && GameCore.camera.x <= 321)
            {
                return;
            }

            Rect barRect = new Rect();

            Game.graphics.drawRegion(
                    background,
                    0,
                    BAR_OFFSET_Y1,
                    287,
                    246 - foreground.height,
                    63,
                    BAR_HEIGHT,
                    0,
                    0);

            Game.graphics.drawRegion(
                    background,
                    63,
                    BAR_OFFSET_Y1,
                    287,
                    246 - foreground.height,
                    63,
                    BAR_HEIGHT,
                    2,
                    0);

            barRect.set(0, BAR_OFFSET_Y1, 126, BAR_HEIGHT);
            Game.graphics.fillRect(barRect, 0xFFFFFFFF, false);

            drawBar(287, BAR_OFFSET_Y2);

            for (int i = 0; i < 2; i++)
            {
                int x = game.markers[i].position.x - game.markers[i].width / 2 - 287;
                int y = game.markers[i].position.y - game.markers[i].height / 2 - 244 + BAR_OFFSET_Y1;

                game.markers[i].sprite.draw(game.markers[i].frame, x, y);
                game.markers[i].draw();
            }
        }
    }

    public void updateTurn()
    {
        isShowingAnimation = false;

        start.copyFrom(shotSimulator.getAimPoint());
        endPoint.copyFrom(shotSimulator.getLandingPos());

        int sideAngle = 90;

        orbitPoint(start, sideAngle);
        orbitPoint(endPoint, sideAngle);

        transformPoints(start, endPoint);

        discAngle = FixedMath.fixedRound(shotSimulator.getPitch() * 2867);
        scoreOverlay.shotStartX = start.x;
        scoreOverlay.shotStartY = start.y;

        System.out.println(new StringBuffer(" sX ").append(start.x).append(" sY ").append(start.y).append(" dX ").append(endPoint.x).append(" dY ").append(endPoint.y).append(" theta ").append(discAngle).toString());
        ballSpeedFactor = 1.0F;

        if (game.activePlayer == Game.localPlayerId)
        {
            if (use_continuous_func)
            {
                ballSpeedFactor = 1.09F;
            }

            if (test_auto_play)
            {
                ballSpeedFactor = 1.5F;
            }
        }

        shotSimulator.launchAt(start, endPoint, discAngle, 0);
        ballSpeedFactor = 1.0F;

        if (game.activePlayer == Game.localPlayerId)
        {
            if (test_auto_play)
            {
                resetDragState();
            }

            if (!isShowingAnimation)
            {
                isShowingAnimation = true;
            }
        }

        if ((currentMenu != 27) && (currentMenu != 28) && (currentMenu != 29) && (currentMenu != 31))
        {
            ScoreOverlay.addShotAngles(discAngle, shotSimulator.getYaw());
            Point shotStart = new Point(), shotEnd = new Point();
            shotStart.copyFrom(start);
            shotEnd.copyFrom(endPoint);
            scoreOverlay.addShotPath(shotStart, shotEnd, discAngle);
        }

        shotSimulator.setVisible(true);
        shotSimulator.setActive(true);

        if (shotSimulator.getYaw() == 0 || discAngle == 0)
        {
            gameplayFinished = true;
            enterState(11);
            isShowingAnimation = false;
        }
    }

    private void transformPoints(Point original, Point rotated)
    {
        rotated.subtract(original);

        original.copyFrom(GameCore.origin);
        rotated.add(GameCore.origin);
    }

    public void resetCamera()
    {
        GameCore.camera.x = SCROLL_OFFSET_X;
        GameCore.camera.y = SCROLL_OFFSET_Y;
        cameraClamped = false;
    }

    void drawMessage(byte[] text, boolean darken, int maxWidth)
    {
        Game.messageBox.font.readStyle(Game.fontStyle);

        Game.fontStyle.style = 4;
        Game.fontStyle.color = -1;
        Game.fontStyle.shadow = listMenu.colorC;

        Game.messageBox.font.applyStyle(Game.fontStyle);

        Game.messageBox.configure(Game.messageStyle);

        Game.messageStyle.anchor = maxWidth;
        if (darken == true)
        {
            Game.messageStyle.depth = 6;
            Game.messageStyle.fillColor = listMenu.colorBlack;
            Game.messageStyle.alpha = 0;
        }
        else
        {
            Game.messageStyle.fillColor = 0;
            Game.messageStyle.alpha = 0;
            Game.messageStyle.depth = 0;
        }

        Game.messageStyle.wrap = false;
        Game.messageStyle.scroll = false;

        Game.messageBox.layout(Game.messageStyle);

        Game.messageBox.show(text, null);
    }

    public static boolean swapAiSides;
    int selectedEntry;
    boolean confirmMode;
    boolean cpuStarts;
    int resultIndex = -1;
    boolean tieResult;
    Image resultTitle;
    Image resultTeam;
    Image weatherArt;
    Image pitchArt;
    Image digitsArt;
    long lastTime;
    long nextTime;
    PointList panelB;
    int menuStep;
    int previousMenu;
    boolean canRestart;
    public static boolean resultShown;
    boolean introStarted;
    public static boolean simulationStopped = true;
    public static boolean limitReached = false;
    int selectedButton;
    public int selectedIndex = 0;
    boolean autoPlaying = false;

    void showScreen(int menu, boolean refresh) {
        int skipNotify = 0;
        if (menu != -1 && menu >= 0 && menu < listMenu.rowCount) {
            if (menu == 0 && (state == 0 || state == 10)) {
                return;
            }
            previousMenu = GameplayScreen.currentMenu;
            if (menu != GameplayScreen.currentMenu) {
                backMenu = GameplayScreen.currentMenu;
            }
            // layoutButtons and the end-of-ball keys read the menu this one was opened from
            openedFrom = backMenu;
            Pointer.pressedIndex = -1;
            GameplayScreen.currentMenu = menu;
            Game.resetFont(Game.font);
            Game.messageBox.reset();
            listMenu.setScrollSpeed(1);
            listMenu.setLayoutMode(0);
            listMenu.setFonts((byte) 1, (byte) 0, (byte) 0);
            listMenu.setColors(-2241903, -1, -1709845, -1, -16777216, -16777216);
            if (refresh) {
                listMenu.rowSlots[menu].reset();
            }
            setMatchPaused(true);
            int headerRows = 5;
            listMenu.layoutList(headerRows, false);
            if (menu != 2 && menu != 3 && menu != 4 && menu != 15 && menu != 16) {
                Game.setFrameMode(2);
            } else {
                Game.setFrameMode(1);
            }
            switch (menu) {
                case 0:
                    Game.inputLocked = false;
                    canRestart = GameCore.match.canReplay();
                    engine.sound.stopAll();
                    setMatchPaused(true);
                    if (game.getState() == 1) {
                        int[] itemIds = {27, 28, 89, 110, 178, 85, 74, 75, 90};
                        int[] itemActions = {9, -1, 5, 26, 30, 8, 6, 11, 7};
                        int removed = 0;
                        switch (state) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                break;
                            default:
                                if (itemIds[1] != -1) {
                                    itemIds[1] = -1;
                                    itemActions[1] = -1;
                                    removed++;
                                }
                                if (itemIds[2] != -1) {
                                    itemIds[2] = -1;
                                    itemActions[2] = -1;
                                    removed++;
                                }
                                if (!canRestart && itemIds[4] != -1) {
                                    itemIds[4] = -1;
                                    itemActions[4] = -1;
                                    removed++;
                                }
                                if (state == 7 && (game.matchState.hasFlag(MatchState.INNINGS_OVER) || game.matchState.hasFlag(MatchState.MATCH_OVER)) && itemIds[3] != -1) {
                                    itemIds[3] = -1;
                                    itemActions[3] = -1;
                                    removed++;
                                }
                                break;
                        }
                        if (Game.playMode == 2) {
                            if (itemIds[3] != -1) {
                                itemIds[3] = -1;
                                itemActions[3] = -1;
                                removed++;
                            }
                            if (itemIds[4] != -1) {
                                itemIds[4] = -1;
                                itemActions[4] = -1;
                                removed++;
                            }
                        }
                        if (game.matchState.hasRunner && (board.activeRow == -1 || board.activeRow == board.scorecard.lastRow) && itemIds[2] != -1) {
                            itemIds[2] = -1;
                            itemActions[2] = -1;
                            removed++;
                        }
                        int length = itemIds.length;
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length - removed, false);
                        listMenu.setRow(menu, itemIds, itemActions, 84, -1, length, -1, -1, -1, -1);
                        listMenu.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length;
                        clearButtons();
                        for (int i = 0; i < length; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        listMenu.setScrollTop(listMenu.copyListBounds().height);
                    } else {
                        int[] defaultIds = {27, 110, 178, 85, 74, 75, 90};
                        int[] defaultActions = {9, 26, 30, 8, 6, 11, 7};
                        int[] lateIds = {27, 110, 178, 85, 177, 74, 75, 90};
                        int[] lateActions = {9, 26, 30, 8, 31, 6, 11, 7};
                        int limit = Game.overs * 10 / 100;
                        int[] itemIds;
                        int[] itemActions;
                        if (Game.formatChoice == 0 && Game.playMode == 1) {
                            if (game.matchState.oversBowled >= limit && game.matchState.scoreOf(game.matchState.secondTeam) + game.matchState.pendingScore() > game.matchState.scoreOf(game.matchState.firstTeam)) {
                                itemIds = lateIds;
                                itemActions = lateActions;
                            } else {
                                itemIds = defaultIds;
                                itemActions = defaultActions;
                            }
                        } else {
                            itemIds = defaultIds;
                            itemActions = defaultActions;
                        }
                        int removed = 0;
                        if (!canRestart && itemIds[2] != -1) {
                            itemIds[2] = -1;
                            itemActions[2] = -1;
                            removed++;
                        }
                        if (state == 7 && (game.matchState.hasFlag(MatchState.INNINGS_OVER) || game.matchState.hasFlag(MatchState.MATCH_OVER)) && itemIds[1] != -1) {
                            itemIds[1] = -1;
                            itemActions[1] = -1;
                            removed++;
                        }
                        if (Game.playMode == 2) {
                            if (itemIds[1] != -1) {
                                itemIds[1] = -1;
                                itemActions[1] = -1;
                                removed++;
                            }
                            if (itemIds[2] != -1) {
                                itemIds[2] = -1;
                                itemActions[2] = -1;
                                removed++;
                            }
                        }
                        int length = itemIds.length;
                        listMenu.layoutList(length - removed, false);
                        listMenu.setRow(menu, itemIds, itemActions, 84, -1, length, -1, -1, -1, -1);
                        listMenu.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length;
                        clearButtons();
                        for (int i = 0; i < length; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        listMenu.setScrollTop(listMenu.copyListBounds().height);
                    }
                    scoreOverlay.stopOverlay();
                    break;
                case 1:
                    {
                        altLayout = false;
                        byte[][] labels = new byte[board.scorecard.bowlerCount - 1][];
                        int maxDistance = Game.overs * 2 / 10;
                        if (Game.formatChoice == 0 && Game.playMode == 1) {
                            maxDistance = Game.limit >> 1;
                        }
                        int count = 0;
                        for (int i = board.scorecard.bowlerCount - 1; i >= 0; i--) {
                            int slot = board.scorecard.bowlerCount - 1 - i;
                            if (board.scorecard.bowlers[slot].playerId != -1 && slot != board.scorecard.currentBowler && board.scorecard.bowlers[slot].ballsBowled / game.matchState.syncedBallsPerOver < maxDistance) {
                                String suffix;
                                if (Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].hasFlag(16)) {
                                    suffix = "";
                                } else {
                                    suffix = "";
                                }
                                if (Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].hasFlag(256)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].hasFlag(128)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].hasFlag(512)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].hasFlag(1024)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                }
                                byte[] suffixBytes = suffix.getBytes();
                                int start = 0;
                                labels[count] = new byte[Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].name.length + suffixBytes.length];
                                engine.copyBytes(labels[count], Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].name, 0);
                                int offset = 0 + Game.teamData.teams[0].players[board.scorecard.bowlers[slot].playerId].name.length;
                                engine.copyBytes(labels[count++], suffixBytes, offset);
                            }
                        }
                        int itemCount = count;
                        listMenu.layoutList(itemCount, false);
                        listMenu.setRow(menu, null, null, 91, -1, itemCount, 9, -1, -1, -1);
                        listMenu.setRowItems(menu, null, itemCount);
                        itemList.visibleItems = itemCount;
                        clearButtons();
                        for (int i = 0; i < itemCount; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = itemCount;
                        listMenu.setItemTexts(labels);
                        break;
                    }
                case 2:
                    {
                        backdrop.load(47104, null);
                        Game.hintsVisible = false;
                        altLayout = false;
                        Game.messageBar.setActive(false);
                        listMenu.setFonts((byte) 1, (byte) 0, (byte) 3);
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (backMenu == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else {
                            ScoreOverlay.shotAngles.removeAllElements();
                            leftCommand = 3;
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        listMenu.setRow(menu, null, null, 86, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        layoutButtons();
                        break;
                    }
                case 3:
                    {
                        backdrop.load(47104, null);
                        Game.hintsVisible = false;
                        altLayout = false;
                        Game.messageBar.setActive(false);
                        if (previousMenu == 8) {
                            altLayout = false;
                        }
                        listMenu.setFonts((byte) 1, (byte) 0, (byte) 3);
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (backMenu == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else if (backMenu == 2) {
                            leftCommand = 4;
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        listMenu.setRow(menu, null, null, 87, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        layoutButtons();
                        break;
                    }
                case 4:
                    {
                        backdrop.load(47104, null);
                        altLayout = false;
                        Game.messageBar.setActive(false);
                        listMenu.setFonts((byte) 1, (byte) 0, (byte) 3);
                        if (previousMenu == 8) {
                            altLayout = false;
                        }
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (backMenu == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else if (backMenu == 3) {
                            if (game.matchState.hasFlag(MatchState.MATCH_OVER)) {
                                leftCommand = 12;
                            } else {
                                leftCommand = 9;
                            }
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        listMenu.setRow(menu, null, null, 88, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        layoutButtons();
                        break;
                    }
                case 5:
                    {
                        int[] itemIds = {241, 242, 243, 244, 245, 246};
                        int length = itemIds.length;
                        if ((Game.playMode != 2 || Game.formatChoice != 0 && Game.playMode == 1) && Messenger.stage != Messenger.NONE) {
                            itemIds[0] = -1;
                            itemIds[1] = -1;
                            itemIds[2] = -1;
                        }
                        listMenu.resetScrollTop();
                        if (Game.playMode == 2) {
                            Rect bounds = listMenu.copyListBounds();
                            bounds.y -= Game.softKeyBarHeight();
                            bounds.height += Game.softKeyBarHeight();
                            listMenu.setTextBounds(bounds);
                            listMenu.setRowItems(menu, itemIds, length);
                            listMenu.setScrollTop(listMenu.copyListBounds().height);
                        }
                        listMenu.setLayoutMode(1);
                        listMenu.setRow(menu, itemIds, null, 89, -1, length, 0, 0, 1, 6);
                        layoutButtons();
                        int choice = listMenu.itemSlots[listMenu.rowSlots[GameplayScreen.currentMenu].cursor].id - 241;
                        game.selector.select(choice);
                        game.onFinish();
                        break;
                    }
                case 6:
                    {
                        // BATTING ASSIST: 52 ASSIST ON while battingAssist is set, as Storage and the match settings have it
                        if (battingAssist) {
                            Game.optionD = 52;
                        } else {
                            Game.optionD = 53;
                        }
                        // SOUND names the state the game plays by, whether the prompt, the main menu or this menu set it
                        Game.optionA = Options2.soundOn ? 23 : 24;
                        int[] itemIds = {Game.optionA, Game.optionB, Game.optionC, Game.optionD};
                        int length = itemIds.length;
                        if (!GameCanvas.vibrationSupported) {
                            itemIds[2] = -1;
                            length--;
                        }
                        if (game.matchState.secondTeam == Game.pl) {
                            itemIds[3] = -1;
                            length--;
                        }
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length, false);
                        listMenu.setRow(menu, itemIds, null, 74, -1, length, 6, 0, -1, 6);
                        listMenu.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        clearButtons();
                        for (int i = 0; i < length; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 7:
                    {
                        Game.messageBar.setActive(false);
                        int returnMenu = 0;
                        if (backMenu != -1) {
                            returnMenu = backMenu;
                        }
                        byte[] message = Game.labels[124].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 2;
                        listMenu.contentBounds.y -= 20;
                        listMenu.setTextBox(message, 2);
                        listMenu.setRow(menu, null, null, 90, -2, 0, 10, returnMenu, 3, 4);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 8:
                    {
                        altLayout = false;
                        int[] itemIds = {31, 32, 33, 248};
                        int[] itemActions = {2, 3, 4, 23};
                        int length = itemIds.length;
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length, false);
                        scoreOverlay.startOverlay();
                        listMenu.setRow(menu, itemIds, itemActions, 85, -1, length, -1, 0, -1, 6);
                        listMenu.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        clearButtons();
                        for (int i = 0; i < length; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        listMenu.setScrollTop(listMenu.copyListBounds().height);
                        break;
                    }
                case 9:
                    listMenu.setRow(menu, null, null, -1, -1, 0, -1, -1, -1, -1);
                    setMatchPaused(false);
                    Game.timer.reset();
                    Game.messageBar.setBounds(0, Game.screenHeight - Game.softKeyBarHeight(), Game.screenWidth, Game.softKeyBarHeight());
                    Game.messageBar.setActive(true);
                    skipNotify = 1;
                    if (backMenu == 0) {
                        backMenu = -1;
                        GameplayScreen.currentMenu = -1;
                        break;
                    }
                    if (backMenu == 17) {
                        backMenu = -1;
                        GameplayScreen.currentMenu = -1;
                        reset();
                        if (!game.matchState.locked) {
                            if (game.matchState.oversBowled == 0 && game.matchState.ballsInOver == 0 && game.matchState.totalRuns == 0) {
                                if (game.matchState.firstTeam == Game.pl) {
                                    controlsStep = 0;
                                } else {
                                    controlsStep = 4;
                                }
                                controlsStepTime = 0;
                                enterState(10);
                                setPlayers(game.matchState.firstTeam, game.matchState.secondTeam);
                                break;
                            }
                            enterState(1);
                        }
                        break;
                    }
                    if (backMenu == 21) {
                        backMenu = -1;
                        GameplayScreen.currentMenu = -1;
                        enterState(8);
                        break;
                    }
                    if (backMenu != 29 && backMenu != 31 && backMenu != 27 && backMenu != 28) {
                        backMenu = -1;
                        GameplayScreen.currentMenu = -1;
                        enterState(0);
                        break;
                    }
                    backMenu = -1;
                    GameplayScreen.currentMenu = -1;
                    enterState(8);
                    break;
                case 10:
                    if (resultTitle != null) {
                        resultTitle.destroy();
                        resultTitle = null;
                    }
                    if (resultTeam != null) {
                        resultTeam.destroy();
                        resultTeam = null;
                    }
                    backMenu = -1;
                    GameplayScreen.currentMenu = -1;
                    listMenu.setRow(menu, null, null, -1, -1, 0, -1, -1, -1, -1);
                    Game.timer.reset();
                    Game.points = 0;
                    Game.cpu = 0;
                    reset();
                    Game.match.reset();
                    GameCanvas.loadingScreen = true;
                    GameCanvas.loadState = 2;
                    engine.sound.stopAll();
                    GameplayScreen.currentMenu = 10;
                    break;
                case 11:
                    {
                        if (Game.lines == null) {
                            Game.lines = new String[engine.countStrings(43008)];
                            engine.loadStrings(43008, Game.lines);
                        }
                        drawMessage(Game.lines[1].getBytes(), true, 136);
                        listMenu.resetScrollTop();
                        listMenu.setRow(menu, null, null, 75, -2, 0, -1, 0, -1, 6);
                        layoutButtons();
                        break;
                    }
                case 12:
                    {
                        game.hud.reset();
                        game.scoreboard.reset();
                        game.enableTab(2);
                        game.enableTab(1);
                        game.enableTab(0);
                        game.enableTab(4);
                        int nextMenu = -1;
                        if (Game.playMode == 0) {
                            nextMenu = 10;
                        } else if (Game.playMode == 1) {
                            if (Game.match.getPhase() == 3) {
                                Game.match.setPhase(3);
                                nextMenu = 13;
                            } else {
                                nextMenu = 32;
                                Game.cpl = Game.match.nextTeam();
                                if (32 == 32 && Game.match.allPlayed()) {
                                    Game.match.setPhase(3);
                                    nextMenu = 13;
                                }
                            }
                        }
                        int unusedIndex = -1;
                        int setIndex;
                        if (board.playerOfMatchTeam == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        int extraBytes = 5;
                        int start = 0;
                        byte[] message = new byte[5 + Game.labels[207 + board.playerOfMatchTeam].length() + Game.teamData.teams[setIndex].players[board.playerOfMatch].name.length];
                        Game.clear(message);
                        engine.copyBytes(message, Game.teamData.teams[setIndex].players[board.playerOfMatch].name, 0);
                        int offset = 0 + Game.teamData.teams[setIndex].players[board.playerOfMatch].name.length;
                        message[offset++] = 32;
                        message[offset++] = 40;
                        message[offset++] = 32;
                        engine.copyBytes(message, Game.labels[207 + board.playerOfMatchTeam].getBytes(), offset);
                        int end = offset + Game.labels[207 + board.playerOfMatchTeam].length();
                        message[end++] = 32;
                        message[end++] = 41;
                        listMenu.resetScrollTop();
                        drawMessage(message, false, 162);
                        listMenu.setTextBox(message, Game.font.keyFor(ListMenu.bodyFontStyle));
                        listMenu.setRow(menu, null, null, 92, -2, 0, nextMenu, -1, 2, -1);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        if (Game.cpl != -1) {
                            Game.teamData.setChoice(1, Game.cpl);
                        }
                        if (Game.ot) {
                            showScreen(nextMenu, true);
                        }
                        break;
                    }
                case 13:
                    {
                        game.hud.reset();
                        game.scoreboard.reset();
                        game.enableTab(2);
                        game.enableTab(1);
                        game.enableTab(0);
                        game.enableTab(4);
                        if (refresh) {
                            if (Game.cpl == -1) {
                                if (Game.pl == 0) {
                                    Game.cpl = 1;
                                } else if (Game.pl == 1) {
                                    Game.cpl = 0;
                                }
                            }
                            board.playerOfSeriesTeam = Game.cpl;
                            board.playerOfSeries = Game.random(11);
                        }
                        int unusedIndex = -1;
                        int setIndex;
                        if (board.playerOfSeriesTeam == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        int extraBytes = 5;
                        int start = 0;
                        byte[] message = new byte[5 + Game.labels[207 + board.playerOfSeriesTeam].length() + Game.teamData.teams[setIndex].players[board.playerOfSeries].name.length];
                        Game.clear(message);
                        engine.copyBytes(message, Game.teamData.teams[setIndex].players[board.playerOfSeries].name, 0);
                        int offset = 0 + Game.teamData.teams[setIndex].players[board.playerOfSeries].name.length;
                        message[offset++] = 32;
                        message[offset++] = 40;
                        message[offset++] = 32;
                        engine.copyBytes(message, Game.labels[207 + board.playerOfSeriesTeam].getBytes(), offset);
                        int end = offset + Game.labels[207 + board.playerOfSeriesTeam].length();
                        message[end++] = 32;
                        message[end++] = 41;
                        listMenu.resetScrollTop();
                        drawMessage(message, false, 162);
                        listMenu.setTextBox(message, Game.font.keyFor(ListMenu.bodyFontStyle));
                        listMenu.setRow(menu, null, null, 96, -2, 0, 32, -1, 2, -1);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        break;
                    }
                case 14:
                    {
                        backdrop.load(47104, null);
                        resultShown = false;
                        tieResult = false;
                        int playerPoints = 0;
                        int cpuPoints = 0;
                        for (int i = 0; i < Game.match.matchCount; i++) {
                            switch (Game.match.fixtures[i].outcome) {
                                case 0:
                                    cpuPoints += 2;
                                    break;
                                case 1:
                                    if (Game.formatChoice == 2 && Game.playMode == 1) {
                                        playerPoints += 2;
                                        break;
                                    }
                                    cpuPoints++;
                                    playerPoints++;
                                    break;
                                case 2:
                                    playerPoints += 2;
                                    break;
                                default:
                                    break;
                            }
                        }
                        int winner;
                        if (playerPoints > cpuPoints) {
                            winner = Game.pl;
                        } else {
                            winner = Game.cpl;
                        }
                        if (resultTitle == null) {
                            resultTitle = new Image();
                        }
                        if (resultTeam == null) {
                            resultTeam = new Image();
                        }
                        if (playerPoints == cpuPoints) {
                            if (Game.formatChoice == 0 && Game.playMode == 1) {
                                if (Game.pl == 0) {
                                    winner = 1;
                                    tieResult = true;
                                } else {
                                    winner = 1;
                                }
                            } else {
                                winner = 3;
                            }
                        }
                        resultIndex = winner;
                        if (Game.formatChoice == 0) {
                            resultTitle.load(50176, null);
                            if (resultIndex == 1) {
                                resultTeam.load(53248, null);
                            } else if (resultIndex == 0) {
                                resultTeam.load(52224, null);
                            }
                        } else {
                            resultTitle.load(51200, null);
                            if (resultIndex == 1) {
                                resultTeam.load(53248, null);
                            } else if (resultIndex == 0) {
                                resultTeam.load(52224, null);
                            }
                        }
                        // drawMenu draws the result's title strip and the winner's art under these names
                        menuBar = resultTitle;
                        winnerArt = resultTeam;
                        listMenu.setRow(menu, null, null, 97, -2, 0, 10, -1, 2, -1);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        placeBackAnimation();
                        break;
                    }
                case 15:
                    {
                        ScoreOverlay.shotAngles.removeAllElements();
                        game.matchState.clearAll();
                        int topOffset = 37;
                        game.hud.reset();
                        PointList hudShape = game.hud.hudShape;
                        Hud hud = game.hud;
                        hudShape.setFrame(0, 0, game.hud.hudSize.x, game.hud.hudSize.y + topOffset);
                        game.scoreboard.reset();
                        game.scoreboard.hitMarker.setFrame(0, 0, game.hud.hudPos.x + game.scoreboard.hitOffset.x, game.hud.hudPos.y + game.scoreboard.hitOffset.y + topOffset);
                        game.scoreboard.ballMarker.setFrame(1, 0, game.hud.hudPos.x + game.scoreboard.ballOffset.x, game.hud.hudPos.y + game.scoreboard.ballOffset.y + topOffset);
                        if (Game.seriesFormat != 2 && Game.seriesFormat != 0) {
                            foreground.load(27650, null);
                        } else {
                            foreground.load(27649, null);
                        }
                        if (Game.playMode == 1 && Game.ot) {
                            showScreen(12, true);
                            break;
                        }
                        int length = new int[]{46, 47}.length;
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length, true);
                        listMenu.setRow(menu, null, null, 80, -1, length, 16, -1, -1, -1);
                        listMenu.setRowItems(menu, null, length);
                        Game.setFontStyle(Game.font, ListMenu.itemFontStyle);
                        layoutButtons();
                        int fieldWidth = game.matchState.field.getFrameRect(0, 0).width;
                        int fieldHeight = game.matchState.field.getFrameRect(0, 0).height;
                        int fieldX = Game.screenWidth - fieldWidth >> 1;
                        int fieldY = game.scoreboard.boardRect.y - game.scoreboard.boardRect.height - (fieldHeight >> 1);
                        game.matchState.field.moveTo(0, fieldX, fieldY);
                        int markerHeight = tossAnims.getFrameRect(playerWaitAnim, 0).height;
                        int leftX = fieldX - tossAnims.getFrameRect(playerWaitAnim, 0).width - Game.random(10);
                        int leftY = fieldY - (markerHeight >> 1) - Game.random(10);
                        int rightX = fieldX + fieldWidth + Game.randomBetween(-10, 10);
                        int rightY = leftY - Game.randomBetween(-10, 10);
                        int centerX = Game.screenWidth - tossAnims.getFrameRect(tossWonAnim, 0).width >> 1;
                        int centerY = Game.screenHeight - tossAnims.getFrameRect(tossWonAnim, 0).height - listMenu.copyListBounds().height >> 1;
                        if (Game.screenHeight > 300) {
                            int tallScreenShift = 31;
                            centerY -= tallScreenShift;
                        }
                        tossAnims.setFrame(playerWaitAnim, 0, leftX, leftY);
                        tossAnims.setFrame(cpuWaitAnim, 0, rightX, rightY);
                        tossAnims.setFrame(playerCallAnim, 0, leftX, leftY);
                        tossAnims.setFrame(cpuCallAnim, 0, rightX, rightY);
                        tossAnims.setFrame(tossWonAnim, 0, centerX, centerY);
                        tossAnims.setFrame(tossLostAnim, 0, centerX, centerY);
                        tossAnims.setVisible(false);
                        tossAnims.setEnabled(true);
                        tossCalled = false;
                        tossCalled = false;
                        break;
                    }
                case 16:
                    {
                        tossCalled = false;
                        if (refresh) {
                            Game.firstSide = -1;
                            Game.secondSide = -1;
                            tossWon = false;
                            switch (Game.random(79) % 8) {
                                case 0:
                                case 2:
                                case 4:
                                case 6:
                                    tossWon = true;
                                    if (GameCanvas.vibrationOn) {
                                        GameCanvas.getInstance().requestDelayedRepaint();
                                    }
                                    break;
                                default:
                                    tossWon = false;
                                    break;
                            }
                        }
                        int length = new int[]{48, 49}.length;
                        if (tossWon) {
                            listMenu.resetScrollTop();
                            listMenu.layoutList(length, true);
                            listMenu.setRow(menu, null, null, 81, -1, length, 17, -1, -1, -1);
                            listMenu.setRowItems(menu, null, length);
                            Game.setFontStyle(Game.font, 4);
                            layoutButtons();
                            break;
                        }
                        int unusedLabel = -1;
                        if (refresh) {
                            cpuStarts = false;
                            switch (Game.random(79) % 8) {
                                case 0:
                                case 2:
                                case 4:
                                case 6:
                                    cpuStarts = true;
                                    break;
                                default:
                                    cpuStarts = false;
                                    break;
                            }
                        }
                        int labelId;
                        if (cpuStarts) {
                            labelId = 166;
                            Game.firstSide = Game.cpl;
                            Game.secondSide = Game.pl;
                        } else {
                            labelId = 167;
                            Game.firstSide = Game.pl;
                            Game.secondSide = Game.cpl;
                        }
                        game.matchState.setFirst(Game.firstSide);
                        game.matchState.setSecond(Game.secondSide);
                        byte[] message = new StringBuffer(String.valueOf(Game.labels[207 + Game.cpl])).append(" ").append(Game.labels[labelId])
                                .toString().getBytes();
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length, true);
                        drawMessage(message, false, 162);
                        Game.setFontStyle(Game.font, 4);
                        listMenu.setRow(menu, null, null, 82, -2, 0, 17, -1, 2, -1);
                        layoutButtons();
                        break;
                    }
                case 17:
                    {
                        int playerLabel = Game.pl + 207;
                        int cpuLabel = Game.cpl + 207;
                        int unusedLabel = -1;
                        byte[] message = new StringBuffer(String.valueOf(Game.labels[playerLabel])).append("").append(Game.labels[cpuLabel])
                                .toString().getBytes();
                        listMenu.setTextBounds(Game.textBounds);
                        listMenu.setFonts((byte) 1, (byte) 0, (byte) 2);
                        drawMessage(message, false, 162);
                        int nextMenu = 9;
                        if (Game.playMode == 1 && Game.ot) {
                            nextMenu = 12;
                        }
                        listMenu.setRow(menu, null, null, -1, -2, 0, nextMenu, -1, 2, -1);
                        listMenu.stopScroll();
                        listMenu.setScroll(0, 0);
                        listMenu.setScrollSpeed(2);
                        Game.setFontStyle(Game.messageBox.font, 2, -1);
                        Game.setFontClip(Game.messageBox.font, Game.textBounds);
                        introStarted = false;
                        game.clearPads();
                        game.attach(game.pads[0], 7);
                        setPlayers(Game.firstSide, Game.secondSide);
                        weatherArt = null;
                        pitchArt = null;
                        conditionsIndex = Game.randomBetween(0, 1);
                        temperature = Game.randomBetween(21, 39);
                        matchTitleIndex = Game.randomBetween(0, 4);
                        if (weatherArt == null) {
                            weatherArt = new Image();
                            if (conditionsIndex == 0) {
                                weatherArt.load(23553, null);
                            } else if (conditionsIndex == 1) {
                                weatherArt.load(23554, null);
                            }
                        }
                        if (pitchArt == null) {
                            pitchArt = new Image();
                            if (conditionsIndex == 0) {
                                pitchArt.load(23555, null);
                            } else if (conditionsIndex == 1) {
                                pitchArt.load(23556, null);
                            }
                        }
                        if (digitsArt == null) {
                            digitsArt = new Image();
                            digitsArt.load(23552, null);
                        }
                        // drawMatchIntro draws them as the weather, the pitch and the temperature's digits
                        weatherIcon = weatherArt; pitchIcon = pitchArt; temperatureDigits = digitsArt;
                        layoutButtons();
                        break;
                    }
                case 19:
                    {
                        if (Game.match.allPlayed() && Game.match.getPhase() != 3) {
                            Game.match.setPhase(3);
                        }
                        Game.teamData.setChoice(1, Game.cpl);
                        int nextMenu = 12;
                        listMenu.setRow(menu, null, null, -1, -1, 0, 12, -1, 2, -1);
                        break;
                    }
                case 20:
                    {
                        game.hud.reset();
                        game.scoreboard.reset();
                        game.enableTab(2);
                        game.enableTab(1);
                        game.enableTab(0);
                        game.enableTab(4);
                        Game.messageBar.setActive(false);
                        int leftIcon = 3;
                        int rightIcon = 4;
                        int messageId = 125;
                        int confirmCommand = 20;
                        int cancelCommand;
                        // after the prompt's Yes (alternate) it says the match is saved and moves on by itself
                        confirmMode = alternate;
                        if (!confirmMode) {
                            if (game.matchState.hasFlag(MatchState.INNINGS_OVER)) {
                                cancelCommand = 2;
                            } else if (game.getState() == 1) {
                                cancelCommand = 1;
                            } else {
                                cancelCommand = 9;
                            }
                        } else {
                            messageId = 126;
                            leftIcon = -1;
                            rightIcon = -1;
                            cancelCommand = -1;
                            if (game.matchState.hasFlag(MatchState.INNINGS_OVER)) {
                                confirmCommand = 2;
                            } else if (game.getState() == 1) {
                                confirmCommand = 1;
                            } else {
                                confirmCommand = 9;
                            }
                        }
                        byte[] message = Game.labels[messageId].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 3;
                        listMenu.setTextBox(message, 3);
                        listMenu.setRow(menu, null, null, 107, -2, 0, confirmCommand, cancelCommand, leftIcon, rightIcon);
                        layoutButtons();
                        break;
                    }
                case 21:
                    {
                        updateStandings();
                        byte[] nameBytes = new byte[0];
                        byte[] itemBytes = null;
                        int start = 0;
                        int itemId = -1;
                        int entry = game.matchState.selectedIndex();
                        if (entry == -1) {
                            entry = selectedEntry;
                        }
                        if (entry != -1) {
                            if (board.scorecard.entries[entry].kind == 0) {
                                panelB.setVisible(true);
                                panelB.setEnabled(true);
                            }
                            itemId = board.scorecard.entries[entry].itemId;
                        }
                        int setIndex;
                        if (board.scorecard.battingTeam == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        if (itemId != -1) {
                            nameBytes = new StringBuffer(String.valueOf(Game.labels[board.scorecard.entries[entry].labelId])).append("").toString()
                                    .getBytes();
                            Game.clear(nameBytes);
                            engine.copyBytes(nameBytes,
                                    new StringBuffer(String.valueOf(Game.labels[board.scorecard.entries[entry].labelId])).append("")
                                    .toString().getBytes(), 0);
                            itemBytes = new byte[Game.teamData.teams[setIndex].players[itemId].name.length];
                            Game.clear(itemBytes);
                            engine.copyBytes(itemBytes, Game.teamData.teams[setIndex].players[itemId].name, 0);
                        }
                        // Column widths are padded against the width of a reference text
                        char columnWidth = (char) Game.font.stringWidth("WWWW".getBytes(), ListMenu.bodyFontStyle);
                        char padA = (char) (columnWidth - Game.font.stringWidth("".getBytes(), ListMenu.bodyFontStyle));
                        char padB = (char) (columnWidth - Game.font.stringWidth("".getBytes(), ListMenu.bodyFontStyle));
                        char padC = (char) (columnWidth - Game.font.stringWidth("".getBytes(), ListMenu.bodyFontStyle));
                        char padD = (char) (columnWidth - Game.font.stringWidth("".getBytes(), ListMenu.bodyFontStyle));
                        byte[] headerBytes = new StringBuffer("\t").append(padA).append("")
                                .append("\t").append(padB).append("").append("\t").append(padC).append("")
                                .append("\t").append(padD).append("").append("").append('\n').toString()
                                .getBytes();
                        byte[] statsBytes = new byte[0];
                        if (entry != -1) {
                            char kindPad = (char) (columnWidth
                                    - Game.font.stringWidth(new StringBuffer().append(board.scorecard.entries[entry].kind).toString().getBytes(), ListMenu.itemFontStyle));
                            char valueAPad = (char) (columnWidth
                                    - Game.font.stringWidth(new StringBuffer().append(board.scorecard.entries[entry].valueA).toString().getBytes(), ListMenu.itemFontStyle));
                            char valueBPad = (char) (columnWidth
                                    - Game.font.stringWidth(new StringBuffer().append(board.scorecard.entries[entry].valueB).toString().getBytes(), ListMenu.itemFontStyle));
                            char valueCPad = (char) (columnWidth
                                    - Game.font.stringWidth(new StringBuffer().append(board.scorecard.entries[entry].valueC).toString().getBytes(), ListMenu.itemFontStyle));
                            statsBytes = new StringBuffer(String.valueOf(board.scorecard.entries[entry].kind)).append("\t").append(kindPad)
                                    .append("").append(board.scorecard.entries[entry].valueA).append("\t").append(valueAPad).append("")
                                    .append(board.scorecard.entries[entry].valueB).append("\t").append(valueBPad).append("")
                                    .append(board.scorecard.entries[entry].valueC).append("\t").append(valueCPad).append("").toString()
                                    .getBytes();
                        }
                        int terminator = 1;
                        byte[] message = new byte[nameBytes.length + headerBytes.length + statsBytes.length + terminator];
                        Game.clear(message);
                        engine.copyBytes(message, headerBytes, 0);
                        int offset = 0 + headerBytes.length;
                        engine.copyBytes(message, nameBytes, offset);
                        int statsOffset = offset + nameBytes.length;
                        engine.copyBytes(message, statsBytes, statsOffset);
                        listMenu.resetScrollTop();
                        listMenu.setTextBox(message, 2);
                        drawMessage(message, false, 8);
                        listMenu.setRow(menu, null, null, -2, -2, 0, 9, -1, 2, -1);
                        listMenu.setRowText(itemBytes, menu);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        break;
                    }
                case 23:
                    {
                        backdrop.load(47104, null);
                        // the wagon wheel plots the shots on the half field the match view draws mirrored
                        game.view.sprites.frames = new Image[] {background};
                        if (previousMenu == 8) {
                            altLayout = false;
                        }
                        int cancelCommand = 8;
                        int confirmCommand = -1;
                        if (altLayout) {
                            cancelCommand = -1;
                            confirmCommand = 20;
                            scoreOverlay.startOverlay();
                        }
                        listMenu.setRow(menu, null, null, 248, -2, 0, confirmCommand, cancelCommand, -1, 6);
                        layoutButtons();
                        break;
                    }
                case 26:
                    {
                        int[] itemIds = {172, 173, 174};
                        int[] itemActions = {27, 28, 29};
                        int length = itemIds.length;
                        listMenu.resetScrollTop();
                        listMenu.layoutList(length, false);
                        listMenu.setRow(menu, itemIds, itemActions, 110, -1, length, -1, 0, -1, 6);
                        listMenu.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        clearButtons();
                        for (int i = 0; i < length; i++) {
                            setButton(i, listMenu.itemPositions[i].x, listMenu.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        int[] rankTable = {4, 4, 5, 5, 5, 6, 6, 7, 7, 8};
                        int rankIndex = Game.randomBetween(0, 9);
                        extra = 0;
                        bonus = 0;
                        if (game.matchState.totalWickets > 5) {
                            level = Game.randomBetween(game.matchState.totalWickets, 13);
                        } else {
                            level = Game.randomBetween(6, 13);
                        }
                        if (level > 10) {
                            level = 10;
                        }
                        if (Game.formatChoice == 0 && level < 10) {
                            extra = 10 - level;
                            bonus = Game.overs * extra / level;
                        }
                        rank = rankTable[rankIndex];
                        if (Game.playMode == 1) {
                            if (Game.formatChoice == 1) {
                                rank += 2;
                                break;
                            }
                            if (Game.formatChoice == 2) {
                                rank += 3;
                            }
                            break;
                        }
                        if (Game.playMode == 0) {
                            rank += 2;
                        }
                        break;
                    }
                case 27:
                case 28:
                case 29:
                    {
                        int nextMenu = 9;
                        autoPlaying = true;
                        int[] buttonFlags = {1, 2, 4, 8, 32, 64, 128};
                        int keepPlaying = 1;
                        int specialCount = 0;
                        int plainBalls = 0;
                        int stopAfter = 0;
                        int runsSoFar = 0;
                        int specialLimit;
                        if (Game.formatChoice == 0) {
                            specialLimit = Game.overs + bonus >> 2;
                        } else {
                            specialLimit = Game.overs + bonus >> 1;
                        }
                        if (menu == 28) {
                            stopAfter = Game.randomBetween(1, 10);
                        }
                        while (keepPlaying != 0) {
                            game.matchState.reset();
                            game.matchState.simulatedFlags = 0;
                            game.matchState.hit = false;
                            game.matchState.bunt = false;
                            board.ballLive = false;
                            game.matchState.up = true;
                            game.matchState.down = true;
                            game.leadWillCover = false;
                            game.matchState.pendingRuns = Game.randomBetween(0, 300) % 18;
                            if (Game.useAI) {
                                if (game.matchState.firstTeam == Game.pl) {
                                    if (swapAiSides) {
                                        game.matchState.pendingRuns = 6;
                                    } else {
                                        game.matchState.pendingRuns = 0;
                                    }
                                } else if (game.matchState.secondTeam == Game.pl) {
                                    if (swapAiSides) {
                                        game.matchState.pendingRuns = 0;
                                    } else {
                                        game.matchState.pendingRuns = 6;
                                    }
                                }
                            }
                            if (game.matchState.pendingRuns != 5 && game.matchState.pendingRuns != 16 && game.matchState.pendingRuns != 15) {
                                if (game.matchState.pendingRuns != 7 && game.matchState.pendingRuns != 9 && game.matchState.pendingRuns != 10 && game.matchState.pendingRuns != 14 && game.matchState.pendingRuns < 17) {
                                    if (game.matchState.pendingRuns != 8 && game.matchState.pendingRuns != 11) {
                                        if (game.matchState.pendingRuns == 12) {
                                            game.matchState.pendingRuns = 3;
                                        } else if (game.matchState.pendingRuns != 4 && game.matchState.pendingRuns != 13) {
                                            if (game.matchState.pendingRuns == 6) {
                                                game.matchState.simulatedFlags |= 0x200;
                                                game.matchState.pendingRuns = 6;
                                            }
                                        } else {
                                            game.matchState.simulatedFlags |= 0x100;
                                            game.matchState.pendingRuns = 4;
                                        }
                                    } else {
                                        game.matchState.pendingRuns = 2;
                                    }
                                } else {
                                    game.matchState.pendingRuns = 1;
                                }
                            } else {
                                game.matchState.pendingRuns = 0;
                            }
                            if (menu == 28 && runsSoFar > stopAfter) {
                                game.matchState.simulatedFlags = 0;
                                game.matchState.pendingRuns = 0;
                            }
                            int capNotReached = 1;
                            if (menu != 28) {
                                int runCap = (game.matchState.oversBowled + 1) * rank;
                                if (game.matchState.totalRuns > runCap) {
                                    capNotReached = 0;
                                    game.matchState.pendingRuns = 0;
                                }
                            }
                            if (game.matchState.pendingRuns < 4) {
                                game.matchState.simulatedFlags = 0;
                                game.matchState.simulatedFlags |= buttonFlags[Game.random(buttonFlags.length - 1)];
                                if ((game.matchState.simulatedFlags & 0x40) == 64) {
                                    if (specialCount < specialLimit) {
                                        game.matchState.simulatedNoBall = true;
                                    } else {
                                        game.matchState.simulatedFlags = 0;
                                        game.matchState.simulatedFlags |= 1;
                                    }
                                    specialCount++;
                                } else if ((game.matchState.simulatedFlags & 0x80) == 128 && specialCount < specialLimit) {
                                    if (specialCount < specialLimit) {
                                        game.matchState.simulatedWide = true;
                                    } else {
                                        game.matchState.simulatedFlags = 0;
                                        game.matchState.simulatedFlags |= 1;
                                    }
                                    specialCount++;
                                } else if ((game.matchState.simulatedFlags & 1) != 1 && ((game.matchState.simulatedFlags & 2) == 2 || (game.matchState.simulatedFlags & 8) == 8
                                        || (game.matchState.simulatedFlags & 4) == 4 || (game.matchState.simulatedFlags & 0x20) == 32 || (game.matchState.simulatedFlags & 0x10) == 16)) {
                                    if (menu != 28) {
                                        if (game.matchState.oversBowled * 6 + game.matchState.ballsInOver < (Game.overs + bonus) * 6 / (level + extra) * game.matchState.totalWickets || capNotReached != 0
                                                || game.matchState.totalWickets >= level + extra) {
                                            game.matchState.simulatedFlags = 0;
                                            game.matchState.simulatedFlags |= 1;
                                        }
                                    } else {
                                        game.matchState.simulatedFlags = 0;
                                        game.matchState.simulatedFlags |= 1;
                                    }
                                }
                            }
                            if (menu == 28) {
                                if (game.matchState.totalWickets < 9) {
                                    simulationStopped = false;
                                }
                                if (!game.matchState.hasFlag(MatchState.NO_BALL) && !game.matchState.hasFlag(MatchState.WIDE)) {
                                    plainBalls++;
                                }
                                if (plainBalls >= stopAfter && (!game.matchState.simulatedNoBall || !game.matchState.simulatedWide || !game.matchState.hasRunner)) {
                                    keepPlaying = 0;
                                    game.matchState.simulatedFlags = 0;
                                    game.matchState.simulatedFlags |= buttonFlags[Game.randomBetween(1, 4)];
                                }
                                runsSoFar += game.matchState.pendingRuns;
                                updateStandings();
                                handleTap();
                            }
                            game.matchState.update(0L);
                            if (game.matchState.canRun && game.matchState.runSpeed > 0 && game.matchState.runSpeed < 2 && game.state == 1) {
                                nextMenu = 30;
                            }
                            if (menu == 29 || menu == 28) {
                                forceRescan = true;
                            }
                            board.recordSimulatedBall(game.matchState.pendingRuns, game.matchState.syncedStriker, game.matchState.syncedNonStriker, game.matchState.syncedBowler);
                            game.matchState.resolve();
                            board.updateDisplayedPlayers(game.matchState.syncedStriker, game.matchState.syncedNonStriker, game.matchState.syncedBowler);
                            if (game.matchState.hasFlag(MatchState.OVER_DONE) && (!game.matchState.hasFlag(MatchState.INNINGS_OVER) || !game.matchState.hasFlag(MatchState.MATCH_OVER))) {
                                simulationStopped = true;
                                if (menu == 27) {
                                    keepPlaying = 0;
                                } else if (game.getState() == 1) {
                                    chooseNextBowler();
                                }
                            }
                            if ((game.matchState.simulatedFlags & 0x800) != 2048 && (game.matchState.simulatedFlags & 0x1000) != 4096) {
                                continue;
                            }
                            simulationStopped = true;
                            endAutoPlay();
                            keepPlaying = 0;
                        }
                        showScreen(nextMenu, true);
                        break;
                    }
                case 30:
                    {
                        game.hud.reset();
                        game.scoreboard.reset();
                        game.enableTab(2);
                        game.enableTab(1);
                        game.enableTab(0);
                        game.enableTab(4);
                        Game.messageBar.setActive(false);
                        int leftIcon = 3;
                        int rightIcon = 4;
                        int messageId = 133;
                        int confirmCommand = 9;
                        byte[] message = Game.labels[133].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 3;
                        listMenu.setTextBox(message, 3);
                        listMenu.setRow(menu, null, null, 178, -2, 0, 9, 9, 3, 4);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 31:
                    {
                        Game.messageBar.setActive(false);
                        int returnMenu = 9;
                        if (backMenu != -1) {
                            returnMenu = backMenu;
                        }
                        byte[] message = Game.labels[137].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 2;
                        listMenu.setTextBox(message, 2);
                        listMenu.setRow(menu, null, null, 177, -2, 0, 9, returnMenu, 3, 4);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 32:
                    {
                        int nextMenu = 15;
                        int titleId = 63;
                        backdrop.load(47104, null);
                        if (Game.formatChoice == 0 && Game.playMode == 1) {
                            Game.limit = Game.overs * 5;
                            Game.limitBase = Game.overs;
                            Game.limitCount = 0;
                            selectedIndex = 0;
                            limitReached = false;
                            lastTime = 0L;
                            nextTime = 0L;
                        }
                        if (Game.match.getPhase() == 3) {
                            nextMenu = 14;
                            titleId = 68;
                        }
                        listMenu.setRow(menu, null, null, titleId, -2, 0, nextMenu, -1, 2, -1);
                        layoutButtons();
                        break;
                    }
                case 33:
                    {
                        GameCanvas.loadingScreen = false;
                        Game.messageBar.setActive(false);
                        int confirmCommand = 34;
                        int returnMenu = 10;
                        if (backMenu != -1) {
                            returnMenu = backMenu;
                        }
                        byte[] message = Game.labels[130].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 2;
                        listMenu.setTextBox(message, 2);
                        listMenu.setRow(menu, null, null, 10, -2, 0, 34, returnMenu, 3, 4);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 34:
                    GameCanvas.loadingScreen = false;
                    Game.messageBar.setActive(false);
                    GameplayScreen.currentMenu = -1;
                    backMenu = -1;
                    Game.menus.clearMessageBox();
                    Game.menus.hideMessageBar();
                    showScreen(17, true);
                    break;
                case 35:
                    {
                        GameCanvas.loadingScreen = false;
                        Game.messageBar.setActive(false);
                        int confirmCommand = 34;
                        int returnMenu = 10;
                        if (backMenu != -1) {
                            returnMenu = backMenu;
                        }
                        byte[] message = Game.labels[131].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 2;
                        listMenu.setTextBox(message, 2);
                        listMenu.setRow(menu, null, null, 81, -2, 0, 34, returnMenu, 3, 4);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        addButton(Game.screenWidth - Game.SOFTKEY_WIDTH, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 29);
                        break;
                    }
                case 36:
                    {
                        GameCanvas.loadingScreen = false;
                        Game.messageBar.setActive(false);
                        int confirmCommand = 10;
                        int returnMenu = -1;
                        if (backMenu != -1) {
                            returnMenu = backMenu;
                        }
                        byte[] message = Game.labels[132].getBytes();
                        drawMessage(message, false, 162);
                        listMenu.resetScrollTop();
                        int fontStyle = 2;
                        listMenu.setTextBox(message, 2);
                        listMenu.setRow(menu, null, null, 176, -2, 0, 10, returnMenu, 2, -1);
                        clearButtons();
                        addButton(0, Game.screenHeight - Game.SOFTKEY_HEIGHT, Game.SOFTKEY_WIDTH, Game.SOFTKEY_HEIGHT, 27);
                        break;
                    }
                default:
                    break;
            }
            if (skipNotify == 0) {
                prepareSlot(menu);
            }
            return;
        }
        GameplayScreen.currentMenu = -1;
        backMenu = -1;
        menuStep = 0;
    }

    public String getStatusText(int fixture) {
        String text = "";
        switch(Game.match.fixtures[fixture].outcome) {
        case 0:
            text = Game.strings[221 + Game.cpuTeam];
            break;
        case 1:
            if(Game.seriesFormat == 0 && Game.mode == 1) {
                text = "Match Draw";
            } else {
                text = Game.strings[158];
            }
            break;
        case 2:
            text = Game.strings[221 + Game.playerTeam];
        }

        return text;
    }

    // Picks the next bowler (randomly or from the menu selection) and moves him up the bowling order.
    private void chooseNextBowler() {
        int chosen = 0;
        int maxOvers = Game.overs * 2 / 10;
        if(Game.seriesFormat == 0 && Game.mode == 1) {
            maxOvers = Game.altOverLimit >> 1;
        }

        int attempts = 0;
        boolean found = false;
        while(!found) {
            ++attempts;
            if(this.forceRescan) {
                int candidate = 0;
                if(Game.overs >> 2 > GameCore.match.oversBowled) {
                    if(board.scorecard.currentBowler == 0) {
                        candidate = 1;
                    }
                } else {
                    candidate = Game.randomBetween(0, board.scorecard.bowlerCount - 1);
                }

                if(board.scorecard.bowlers[candidate].playerId != -1 && candidate != board.scorecard.currentBowler && board.scorecard.bowlers[candidate].ballsBowled / GameCore.match.ballsPerOver < maxOvers) {
                    chosen = candidate;
                    found = true;
                }
            } else {
                int eligible = 0;

                for(int i = board.scorecard.bowlerCount - 1; i >= 0; --i) {
                    int candidate = board.scorecard.bowlerCount - 1 - i;
                    if(board.scorecard.bowlers[candidate].playerId != -1 && candidate != board.scorecard.currentBowler && board.scorecard.bowlers[candidate].ballsBowled / GameCore.match.ballsPerOver < maxOvers) {
                        if(eligible == listMenu.rowSlots[currentMenu].cursor) {
                            chosen = candidate;
                            found = true;
                        }

                        ++eligible;
                    }
                }

                if(attempts >= board.scorecard.bowlerCount) {
                    found = true;
                }
            }
        }

        this.forceRescan = false;
        int swapFrom = -1;
        int swapTo = -1;

        for(int i = board.orderLength() - 1; i >= 0; --i) {
            int position = board.orderLength() - 1 - i;
            int bowler = board.scorecard.bowlingOrder[position];
            if(swapFrom == -1 && (board.scorecard.bowlers[bowler].ballsBowled == 0 || bowler == chosen) && bowler != board.scorecard.currentBowler && board.scorecard.bowlers[bowler].ballsBowled / GameCore.match.ballsPerOver < maxOvers) {
                swapFrom = position;
            }

            if(swapTo == -1 && bowler == chosen) {
                swapTo = position;
            }

            if(swapFrom != -1 && swapTo != -1) {
                break;
            }
        }

        engine.swapEntries(board.scorecard.bowlingOrder, swapFrom, swapTo);
        GameCore.match.setBowler(chosen);
        if(this.bowlerChoiceOnResume) {
            game.advance(1);
            GameCore.match.bowlerChanged = true;
            this.bowlerChoiceOnResume = false;
        }

        board.refreshLineup(GameCore.match.strikerIndex, GameCore.match.nonStrikerIndex, GameCore.match.bowlerIndex);
    }

    public void chooseRandomBowler() {
        boolean found = false;
        int target = board.scorecard.currentBowler + 1;
        int maxOvers = Game.overs * 2 / 10;
        if(Game.seriesFormat == 0 && Game.mode == 1) {
            maxOvers = Game.altOverLimit >> 1;
        }

        int attempts = 0;

        while(!found) {
            ++attempts;

            int candidate;
            do {
                if(Game.overs >> 2 > GameCore.match.oversBowled) {
                    if(board.scorecard.currentBowler == 0) {
                        candidate = 1;
                    } else {
                        candidate = 0;
                    }
                } else {
                    candidate = Game.randomBetween(0, board.scorecard.bowlerCount - 1);
                }
            } while(candidate == board.scorecard.currentBowler);

            target = candidate;
            if(target >= board.scorecard.bowlerCount || board.scorecard.bowlers[target].playerId == -1) {
                target = 0;
            }

            if(board.scorecard.bowlers[target].ballsBowled / GameCore.match.ballsPerOver < maxOvers) {
                found = true;
            }

            if(attempts >= board.scorecard.bowlerCount) {
                found = true;
            }
        }

        GameCore.match.setBowler(target);
        board.refreshLineup(GameCore.match.strikerIndex, GameCore.match.nonStrikerIndex, GameCore.match.bowlerIndex);
    }

    void prepareSlot(int slot) {
        if(slot == -1) {
            return;
        }
        int value = listMenu.itemSlots[listMenu.rowSlots[slot].cursor].nextMenu;
    }

    public static void launch(int slot, int team) {
        Game.launchMode = 0;
        if(Game.seriesFormat == 0 && Game.mode == 1) {
            Game.launchMode = 2;
        }

        game.startMatch(team, slot, Game.launchMode);
    }

    public int getDayNumber() {
        return dayIndex + 1;
    }

    public static void setMatchPaused(boolean val) {
        paused = val;
        game.setPaused(paused);
    }

    void clearTicker() {
        if(this.tickerText != null) {
            this.tickerText = null;
        }

        this.tickerWidth = 0;
        this.tickerBlinkTime = 0L;
        this.tickerShownTime = 0L;
    }

    // Starts a new ticker message just off the right edge of the screen.
    void startTicker(byte[] message) {
        if(message != null) {
            this.tickerText = message;
            this.tickerWidth = Game.font.stringWidth(this.tickerText, this.tickerStyle);
            this.tickerPos.x = Game.screenWidth + this.tickerWidth;
            this.tickerBlinkTime = 0L;
            this.tickerShownTime = 0L;
        }

    }

    void loadTicker() {
        if(this.tickerText == null && this.tickerShownTime == 0L) {
            if(this.tickerText == null) {
                this.tickerText = GameCore.match.nextMessage(64);
            }

            if(this.tickerText == null) {
                this.tickerText = GameCore.match.nextMessage(128);
            }

            this.startTicker(this.tickerText);
        }

    }

    void drawScoreBand(long delta) {
        Game.beginFrame();
        if(this.scoreBandShown) {
            Rect band = new Rect();
            byte fontId = ListMenu.itemFontStyle;
            Game.setFontStyle(Game.font, 4);
            int lineHeight = Game.font.height(fontId);
            band.set(0, scoreBandBounds.y, Game.screenWidth, scoreBandBounds.height);
            if(Game.showDivider) {
                Game.graphics.fillRect(0, band.y - 1, Game.screenWidth, 1, -16777216, true);
            }

            Game.graphics.fillRect(band, -16755589, true);
            Game.graphics.drawRegion(scoreBandImage, 0, scoreBandBounds.y, 0, 0, scoreBandImage.getWidth(), scoreBandImage.getHeight(), 0, 1);
            int badgeWidth = 0;
            if(GameCore.match.battingTeam == 0) {
                badgeWidth = Game.sideIcon0.width;
            } else if(GameCore.match.battingTeam == 1) {
                badgeWidth = Game.sideIcon1.width;
            }

            int teamX = scoreBandBounds.x + (badgeWidth >> 2 << 1);
            int textY = scoreBandBounds.y + (scoreBandBounds.height - lineHeight >> 1);
            Game.font.stringWidth("AUS".getBytes(), fontId);
            int scoreWidth = Game.font.stringWidth("999  ".getBytes(), fontId);
            int wicketsWidth = Game.font.stringWidth("10".getBytes(), fontId);
            int oversWidth = Game.font.stringWidth("OVER: 99.9".getBytes(), fontId);
            this.tickerPos.y = textY;
            byte[] teamName = Game.strings[GameCore.match.battingTeam + 221].getBytes();
            Game.font.drawText(Game.graphics, teamX, textY, teamName, 0, 8);
            Game.setFontStyle(Game.font, 8);
            String score;
            if((GameCore.match.flags & MatchState.MATCH_OVER) != MatchState.MATCH_OVER) {
                score = (new StringBuffer()).append(GameCore.match.getRuns()).toString();
            } else {
                score = (new StringBuffer()).append(GameCore.match.inningsRuns((Game.inningsTotal >> 1) - 1)).toString();
                if(Game.seriesFormat == 0 && Game.mode == 1 && GameCore.match.inningsIndex <= 1) {
                    score = (new StringBuffer()).append(GameCore.match.getRuns() + GameCore.match.carriedRuns()).toString();
                }
            }

            byte[] scoreBytes = score.getBytes();
            int digitWidth = Game.font.stringWidth("9".getBytes(), fontId);
            int scoreX = (scoreBandImage.width >> 1) + ((scoreBandImage.width >> 1) - (scoreWidth + wicketsWidth) >> 1) - digitWidth;
            Rect scoreClip = new Rect();
            scoreClip.set(scoreX, textY, scoreWidth, lineHeight);
            Game.setFontClip(Game.font, scoreClip);
            Game.font.drawText(Game.graphics, 0, textY, scoreBytes, 0, 16);
            Game.setFontStyle(Game.font, Game.defaultFontStyle);
            String wickets;
            if(GameCore.match.getWickets() < 10) {
                wickets = (new StringBuffer("/")).append(GameCore.match.getWickets()).toString();
            } else {
                wickets = "";
            }

            byte[] wicketsBytes = wickets.getBytes();
            Game.font.drawText(Game.graphics, scoreX + (scoreWidth + 1), textY, wicketsBytes, 0, 8);
            Game.setFontStyle(Game.font, 5);
            String overs;
            if(GameCore.match.getBalls() > 0) {
                overs = (new StringBuffer("OVRS: ")).append(GameCore.match.getOvers()).append(".").append(GameCore.match.getBalls()).toString();
            } else {
                overs = (new StringBuffer("OVRS: ")).append(GameCore.match.getOvers()).toString();
            }

            byte[] oversBytes = overs.getBytes();
            int oversX = scoreBandImage.width + (wicketsWidth >> 1);
            Game.font.drawText(Game.graphics, oversX, textY + 5, oversBytes, 0, 8);
            int labelX = Game.screenWidth - oversWidth >> 1;
            if(this.tickerText != null) {
                // Slide the ticker in, then blink it until its time runs out.
                int step = this.tickerWidth >> 3;
                Game.setFontStyle(Game.font, 5);
                this.tickerShownTime += delta;
                if(this.tickerShownTime <= 6000L) {
                    if(this.tickerPos.x > Game.screenWidth - this.tickerWidth) {
                        this.tickerPos.x -= step;
                        Game.font.drawText(Game.graphics, this.tickerPos.x, this.tickerPos.y + 5, this.tickerText, 0, 8);
                    } else {
                        this.tickerBlinkTime += delta;
                        if(this.tickerBlinkTime <= 500L) {
                            Game.font.drawText(Game.graphics, this.tickerPos.x, this.tickerPos.y + 5, this.tickerText, 0, 8);
                        } else if(this.tickerBlinkTime >= 1000L) {
                            this.tickerBlinkTime = 0L;
                        }
                    }
                } else {
                    this.tickerText = null;
                }
            } else {
                this.drawTargetLabel(labelX, textY + 5, fontId);
            }

            band.set(scoreBandBounds.x, scoreBandBounds.y + scoreBandBounds.height, scoreBandBounds.width, Game.screenHeight - (scoreBandBounds.y + scoreBandBounds.height));
            Game.graphics.fillRect(band, -16777216, true);
        }
    }

    public void drawTargetLabel(int x, int y, byte fontId) {
        Game.setFontStyle(Game.font, 5);
        if(GameCore.match.inningsIndex > 0 && GameCore.match.inningsComplete[Game.inningsTotal - 2]) {
            String label;
            if((GameCore.match.flags & MatchState.MATCH_OVER) != MatchState.MATCH_OVER) {
                label = (new StringBuffer("TAR: ")).append(GameCore.match.opponentRuns() + 1 - GameCore.match.carriedRuns()).toString();
            } else if(Game.seriesFormat == 0 && Game.mode == 1) {
                label = "";
                if(GameCore.match.inningsIndex == Game.inningsTotal - 1) {
                    label = (new StringBuffer("TAR: ")).append(GameCore.match.opponentRuns() + 1 - GameCore.match.inningsRuns(0)).toString();
                }
            } else {
                label = (new StringBuffer("TAR: ")).append(GameCore.match.opponentRuns() + 1).toString();
            }

            byte[] labelBytes = label.getBytes();
            Game.font.drawText(Game.graphics, x + 65, y, labelBytes, 0, 8);
            return;
        }

        if(Game.seriesFormat == 0 && Game.mode == 1 && GameCore.match.inningsIndex > 0 && this.tickerText == null && GameCore.match.inningsIndex > 0) {
            int ownRuns;
            if((GameCore.match.flags & MatchState.INNINGS_OVER) != MatchState.INNINGS_OVER) {
                ownRuns = GameCore.match.getRuns() + GameCore.match.carriedRuns();
            } else {
                ownRuns = GameCore.match.carriedRuns();
            }

            String label;
            if(GameCore.match.opponentRuns() == ownRuns) {
                label = "SCORES LEVEL";
            } else if(GameCore.match.opponentRuns() > ownRuns) {
                label = (new StringBuffer("TRAIL BY: ")).append(GameCore.match.opponentRuns() - ownRuns).toString();
            } else {
                label = (new StringBuffer("LEAD BY: ")).append(ownRuns - GameCore.match.opponentRuns()).toString();
            }

            byte[] labelBytes = label.getBytes();
            Game.font.drawText(Game.graphics, x + 50 + 20, y, labelBytes, 0, 8);
        }

    }

    public void drawSparkles(long tick) {
        if(!paused) {
            Rect area = new Rect();
            int interval = 2;
            area.width = 260;
            area.height = 80;
            area.y = this.lapMarker.y + area.height + (area.height >> 2);
            if(currentMenu == 14) {
                area.y = this.leadMarker.y + this.leadMarker.y;
                interval = 1;
            }

            int size = 13;
            int frame = Game.random(3);
            int leftX = Game.random(area.width);
            int markerY = area.y + Game.random(area.height);
            if(tick % interval == 0L) {
                Game.graphics.drawRegion(this.sparkleImage, leftX, markerY, frame * size, 0, size, size, 0, 1);
                int rightX = Game.screenWidth - area.width + Game.random(area.width);
                Game.graphics.drawRegion(this.sparkleImage, rightX, markerY, frame * size, 0, size, size, 0, 1);
            }
        }
    }

    void drawSpeedometer() {
        Rect clip = new Rect();
        int baseSpeed;
        if(game.bowlingSetup.paceMode() == 0) {
            baseSpeed = 80;
        } else {
            baseSpeed = 50;
        }

        Rect frame = this.bowlingMeters.getFrameRect(2, 0);
        Point origin = this.bowlingMeters.getPosition(2);
        clip.set(origin.x, origin.y + frame.height - 16, 55, 19);
        Game.setFontStyle(Game.font, 4);
        Game.setFontClip(Game.font, clip);
        Game.font.drawText(Game.graphics, 0, 0, (new StringBuffer()).append(baseSpeed + 5 * this.bowlingMeters.getFrame(2)).append("KPH").toString().getBytes(), 0, 34);
        Game.setFontStyle(Game.font, Game.defaultFontStyle);
    }

    // Picks the standout player of the innings: a bowler with five or more wickets, otherwise the top scorer.
    public void updateStandings() {
        int bestRuns = 0;
        int bestWickets = 0;
        int topBatter = -1;
        int topBowler = -1;
        int starWickets = -1;
        int starRuns = -1;
        int battingTeam = GameCore.match.battingTeam;

        for(int i = board.scorecard.batterCount - 1; i >= 0; --i) {
            if(board.scorecard.batsmen[i].runs >= bestRuns) {
                bestRuns = board.scorecard.batsmen[i].runs;
                topBatter = board.scorecard.batsmen[i].playerId;
            }
        }

        int bowlingTeam = GameCore.match.bowlingTeam;

        for(int i = board.scorecard.bowlerCount - 1; i >= 0; --i) {
            if(board.scorecard.bowlers[i].wickets >= bestWickets) {
                bestWickets = board.scorecard.bowlers[i].wickets;
                topBowler = board.scorecard.bowlers[i].playerId;
            }
        }

        int awardTeam;
        int awardPlayer;
        boolean byBatting;
        if(bestWickets >= 5) {
            awardTeam = bowlingTeam;
            awardPlayer = topBowler;
            starWickets = bestWickets;
            byBatting = false;
        } else {
            awardTeam = battingTeam;
            awardPlayer = topBatter;
            starRuns = bestRuns;
            byBatting = true;
        }

        if(byBatting) {
            if(game.state == 1) {
                if(board.starTeamB == -1) {
                    board.starTeamB = battingTeam;
                    board.starPlayerB = awardPlayer;
                    board.starRunsB = starRuns;
                    board.starWicketsB = -1;
                } else if(board.starRunsB != -1 && starRuns > board.starRunsB) {
                    board.starTeamB = battingTeam;
                    board.starPlayerB = awardPlayer;
                }
            } else if(game.state == 0) {
                if(board.starTeamA == -1) {
                    board.starTeamA = battingTeam;
                    board.starPlayerA = awardPlayer;
                    board.starRunsA = starRuns;
                    board.starWicketsA = -1;
                } else if(board.starRunsA != -1 && starRuns > board.starRunsA) {
                    board.starTeamA = battingTeam;
                    board.starPlayerA = awardPlayer;
                }
            }
        } else if(game.state == 1) {
            if(board.starTeamA == -1) {
                board.starTeamA = bowlingTeam;
                board.starPlayerA = awardPlayer;
                board.starRunsA = -1;
                board.starWicketsA = starWickets;
            } else if(board.starWicketsA != -1 && starWickets > board.starWicketsA) {
                board.starTeamA = bowlingTeam;
                board.starPlayerA = awardPlayer;
            }
        } else if(game.state == 0) {
            if(board.starTeamB == -1) {
                board.starTeamB = bowlingTeam;
                board.starPlayerB = awardPlayer;
                board.starRunsB = -1;
                board.starWicketsB = starWickets;
            } else if(board.starWicketsB != -1 && starWickets > board.starWicketsB) {
                board.starTeamB = bowlingTeam;
                board.starPlayerB = awardPlayer;
            }
        }

        board.awardTeam = awardTeam;
        board.awardPlayer = awardPlayer;
        if(Game.mode != 0 && Game.mode != 2 && Game.mode != 0) {
            ValueList firstStar = new ValueList(3);
            ValueList secondStar = new ValueList(3);
            firstStar.add(board.starPlayerA);
            firstStar.add(board.starRunsA);
            firstStar.add(board.starWicketsA);
            secondStar.add(board.starPlayerB);
            secondStar.add(board.starRunsB);
            secondStar.add(board.starWicketsB);
            Game.match.saveStars(firstStar, secondStar);
        }

        if((GameCore.match.flags & MatchState.MATCH_OVER) == MatchState.MATCH_OVER) {
            if(!GameCore.match.hasResult(MatchState.DRAW) && !GameCore.match.hasResult(MatchState.USER_WON)) {
                if(board.starPlayerB == -1) {
                    if(game.state == 1) {
                        board.starPlayerB = topBatter;
                    } else {
                        board.starPlayerB = topBowler;
                    }
                }

                board.awardTeam = Game.cpuTeam;
                board.awardPlayer = board.starPlayerB;
            } else {
                if(board.starPlayerA == -1) {
                    if(game.state == 1) {
                        board.starPlayerA = topBowler;
                    } else {
                        board.starPlayerA = topBatter;
                    }
                }

                board.awardTeam = Game.playerTeam;
                board.awardPlayer = board.starPlayerA;
            }

            board.starTeamA = -1;
            board.starPlayerA = -1;
            board.starTeamB = -1;
            board.starPlayerB = -1;
            board.starRunsA = -1;
            board.starRunsB = -1;
            board.starWicketsA = -1;
            board.starWicketsB = -1;
        }

    }

    public void initRandomTable() {
        this.fieldCount = 0;
        this.count = 0;
        this.pitchY = 0;
        this.colorIndex = new int[maxBallSpeed];
        this.fielderYs = new int[maxBallSpeed];
        this.fielderSpeeds = new int[maxBallSpeed];
        this.fielderAngles = new int[maxBallSpeed];
        this.fielderTargets = new int[maxBallSpeed];

        for(int i = 0; i < maxBallSpeed; ++i) {
            this.colorIndex[i] = Game.randomBetween(directionRight, directionUp);
            this.fielderYs[i] = Game.randomBetween(minOffset, directionLeft);
            this.fielderSpeeds[i] = Game.randomBetween(0, laneCount - 1);
            this.fielderAngles[i] = Game.randomBetween(0, 0 + Game.screenWidth);
            this.fielderTargets[i] = Game.randomBetween(0, 0 + Game.screenHeight);
        }

    }

    // ============================= STEPS THE MATCH FLOW CALLS: PLAYERS, MENUS, THE NEXT DELIVERY =============================

    // The sides at the crease for the next balls: the batting side first.
    public void setPlayers(int first, int second) {
        game.screen = this;
        game.activePlayer = first;
    }

    // The end-of-ball banner goes on by itself (GameLoopUpdater) the way a tap on its NEXT takes it (handleKeyUp).
    public void tapNext() {
        GameCanvas.pointerUp = true;
        handleKeyUp(27, -1);
    }

    // The squad menu (15) starts an edit of the batting order.
    public void beginEdit() {
        game.selectedSlot = -1;
    }

    // The simulated balls stop at the end of an innings or the match.
    public void endAutoPlay() {
        GameCore.demoMode = false;
    }

    // The fielders take their places.
    public void placeFielders() {
        game.placeFielders();
    }

    // No ball is in the air.
    public void clearBallFlight() {
        shotSimulator.reset();
    }

    // A new delivery: the batting view, the bowling meters (cueAnimation is bowlingMeters, cuePosition its anchor) and the
    // CPU bowler's stops on them.
    public void prepareDelivery() {
        game.screen = this;
        inBattingView = true;
        outcomeDone = false;
        if (shot == null) {
            shot = new Shot();
            aimGuide = new AimGuide();
            meter = new PowerMeter();
        }
        cueAnimation = bowlingMeters;
        cuePosition = meterAnchor;
        // the CPU bowler stops the line meter on one of the 5 - count steps it swings over (GameLoopUpdater state 3)
        int count = Game.teamData.teams[engine.teamIndex(1, state)].players[GameCore.match.bowlers[GameCore.match.bowlerSlot].index].count;
        pitchLimits.pick(4 - count, bowlingMeters.getFrameCount(2));
    }
}
