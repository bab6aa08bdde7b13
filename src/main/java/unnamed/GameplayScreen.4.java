package unnamed;

public class GameplayScreen extends BaseScreen {
	Game dataReader;
	boolean busy;
	public static boolean altLayout;
	public static boolean autoPlayOff;
	boolean alternate;
	boolean hardMode;
	boolean active;
	boolean bowling;
	public static ListMenu canvas = null;
	static GameData board;
	Rect boardBuffer;
	Rect overlayBuffer;
	public static GameCore game;
	Image background;
	boolean paused2 = false;
	Image rightPanel;
	byte[] bitmapData;
	PointList layoutGroup;
	boolean altSound = false;
	PointList menuList;
	PointList detailList;
	Position detailPos;
	int commentaryCount;
	Point leadMarker;
	Point lapMarker;
	public static int state;
	int pendingAction2;
	public static int currentMenu;
	int ballSpeed;
	boolean ballInAir;
	boolean ballFalling;
	boolean finished;
	public static boolean paused;
	public static boolean autoPlay = true;
	long idleTime;
	GameLoopUpdater effectPlayer;
	int hudY;
	int firstRow;
	public static boolean compactMode = false;
	public static boolean clearScreen = false;
	public static int highlightIndex = -1;
	boolean active2 = false;

	public void layoutPanels() {
		commentaryCount = 0;
		leadMarker.set(280, 27);
		lapMarker.set(background.getWidth() - rightPanel.getWidth(), 0);
		if (menuList.isVisible()) {
			menuList.setFrame(0, 0, leadMarker.x, leadMarker.y);
			menuList.setVisible(false);
		}
	}

	public void setSelection(int count) {
		commentaryCount = count;
		menuList.setFrame(commentaryCount, 0, leadMarker.x, leadMarker.y);
		menuList.setVisible(false);
	}

	public void closeDetails() {
		if (detailList.isVisible()) {
			detailList.setVisible(false);
			detailList.setEnabled(false);
		}
	}

	public void showDetail(int slot) {
		Rect rect = detailList.frameBounds(slot);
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
		detailPos.set((Game.screenWidth - rect.width >> 1) + dx, Game.screenHeight - rect.height + dy + 4);
		detailList.place(slot, 0, detailPos.x, detailPos.y, (byte) 1);
		detailList.setEnabled(true);
		detailList.setVisible(true);
	}

	public void updateFrame(long time) {
		if (!paused) {
			detailList.update(time, commentaryCount);
			if (detailList.isFinished(commentaryCount)) {
				paused2 = true;
				busy = false;
			}
		}
		paused2 = true;
		detailList.play(commentaryCount);
	}

	public void updateHold() {
		int speed;
		int step;
		if (ballFalling) {
			speed = 0;
			step = 20;
			int maxStep = 10;
			if (!ballInAir) {
				speed = boardBuffer.x >> 10;
				if (speed < step) {
					speed = step;
				}
				if (boardBuffer.x >= speed) {
					boardBuffer.x -= speed;
					return;
				}
				boardBuffer.copyFrom(Game.screenRect);
				ballInAir = true;
				if (pendingAction2 != -1) {
					enterState(pendingAction2);
				}
				state = 0;
				return;
			}
			speed = boardBuffer.x + boardBuffer.width >> 10;
			if (speed < step) {
				speed = step;
			}
			if (boardBuffer.x + boardBuffer.width >= speed) {
				boardBuffer.x -= speed;
				return;
			}
			state = pendingAction2;
			resetState();
			Game.hudPanel.setActive(true);
			Game.inputState.reset();
		}
	}

	public void setPendingAction(Rect rect, int action) {
		resetState();
		if (rect != null) {
			overlayBuffer.copyFrom(rect);
		}
		pendingAction2 = action;
	}

	public void resetState() {
		ballFalling = false;
		ballInAir = false;
		pendingAction2 = -1;
		boardBuffer.setBounds(Game.screenWidth, 0, Game.screenWidth, Game.screenHeight);
		overlayBuffer.copyFrom(Game.screenRect);
	}

	public void drawOverlay() {
		if (game.session.hasFlag(2048)) {
			Game.painter.fillRect(boardBuffer, -16777216, true);
		}
	}

	public void updateEffects(int index, long time) {
		effectPlayer.update(index, time);
	}

	public void decreaseScroll() {
		int rows = 11;
		if (currentMenu == 4) {
			rows = board.match.rowCount;
		}
		if (rows - hudY > 1 && firstRow > 0) {
			firstRow--;
		}
	}

	public void increaseScroll() {
		int rows = 11;
		if (currentMenu == 4) {
			rows = board.match.rowCount;
		}
		int excess = rows - hudY;
		if (excess > 1 && firstRow < excess) {
			firstRow++;
		}
	}

	protected void handleKeyDown(int key, int index) {
		if (currentMenu == -1) {
			if ((!GameCanvas.active) && (bitmapData == null) && (key == 27)) {
				switch (state) {
					case 0:
					case 10:
						break;
					default:
						showScreen(0, true);
						if (!autoPlay) {
							autoPlay = true;
							GameCore.match.players[GameCore.match.current].ready = true;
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
						GameCore.match.players[GameCore.match.current].ready = true;
						idleTime = 0L;
					}
				}
				clearScreen = true;
				highlightIndex = key;
				switch (state) {
					case 1:
						if (game.getState() == 0) {
							if ((!autoPlayOff) && (key != 8) && (key != 21) && (key != 27)) {
								game.handleInput(key);
							}
						}
						if (game.getState() == 1) {
							if (autoPlay) {
								game.controller.onKey(key);
							}
						}
						if (key == 10) {
							if ((Game.gameMode == 0) && (Game.playMode == 1)) {
								return;
							}
							if (game.session.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 3:
						if (game.getState() == 0) {
							if ((!autoPlayOff) && (key != 8) && (key != 21) && (key != 27)) {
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
							if ((Game.gameMode == 0) && (Game.playMode == 1)) {
								return;
							}
							if (game.session.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 4:
						if (game.getState() == 0) {
							if ((!autoPlayOff) && (key != 8) && (key != 21) && (key != 27)) {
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
							if ((Game.gameMode == 0) && (Game.playMode == 1)) {
								return;
							}
							if (game.session.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 5:
						if (game.getState() == 0) {
							if (!autoPlayOff) {
								game.handleInput(key);
							}
						}
						if (key == 10) {
							if ((Game.gameMode == 0) && (Game.playMode == 1)) {
								return;
							}
							if (game.session.pauseAllowed) {
								Game.menuShown = !Game.menuShown;
							}
						}
						layoutButtons();
						break;
					case 6:
						if (!finished) {
							switch (key) {
								case 8:
								case 21:
									if ((game.state == 0) && (!finished) && (!Game.menuShown)) {
										game.skipSummary();
										busy = false;
									}
									break;
							}
						}
						if ((autoPlayOff) && ((key == 21) || (key == 8))) {
							if (!Game.menuShown) {
								game.handleSummaryKey(key);
							}
						} else if ((!autoPlayOff) && (!Game.menuShown)) {
							game.handleSummaryKey(key);
						}
						if (key == 10) {
							if ((Game.gameMode == 0) && (Game.playMode == 1)) {
								return;
							}
							if (game.session.pauseAllowed) {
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
						GameCore.previewTheme = (canvas.itemSlots[canvas.rowSlots[currentMenu].selected].textId - 241);
						game.hud.showTheme(GameCore.previewTheme);
						game.refresh();
					} else {
						canvas.rowSlots[currentMenu].selected = index;
					}
					break;
			}
		}
	}

	protected void handleKeyUp(int key, int itemIndex) {
		if (GameCanvas.pointerUp) {
			clearScreen = false;
			highlightIndex = -1;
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
						reset2();
						if (game.session.hasFlag(4096)) {
							active = false;
							if (Game.playMode == 2) {
								GameCanvas.active = true;
								if (game.session.outcome == 2) {
									if (Options.level == 19) {
										Options.allCleared = true;
										Game.settings.saveSettings();
										showScreen(36, true);
									} else {
										if (Options.level >= Options.unlockedLevel) {
											Options.unlockedLevel = (byte) (Options.level + 1);
										}
										if (Options.level < 19) {
											Options.level++;
										}
										Game.settings.saveSettings();
										showScreen(35, true);
									}
								} else {
									showScreen(33, true);
								}
							} else if ((compactMode) || (Game.gameMode != 2) || (Game.playMode != 1)) {
								compactMode = false;
								showScreen(2, true);
							} else if (game.session.tryAdvance((short) 1)) {
								compactMode = true;
								enterState(8);
							} else {
								compactMode = false;
								showScreen(2, true);
							}
							resetDragState();
						} else if ((game.session.hasFlag(1024)) || (game.session.hasFlag(2048))) {
							if (Game.playMode == 2) {
								chooseRandomTarget();
								enterState(0);
								resetDragState();
								break;
							}
							alternate = false;
							bowling = true;
							if ((ballSpeed == 27) || (ballSpeed == 28) || (ballSpeed == 29) || (currentMenu == 31)) {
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
								if (layoutGroup.isAnimating()) {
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
							canvas.moveUp(currentMenu);
						}
						if ((!flag) && (canvas.pendingScroll() > 0)) {
							prepareSlot(currentMenu);
						}
						break;
					case 2:
					case 20:
						if (!autoPlay) {
							return;
						}
						flag = false;
						if ((currentMenu == 15) && (layoutGroup.isAnimating())) {
							flag = true;
						}
						if (!flag) {
							canvas.moveLeft(currentMenu);
							if (currentMenu == 5) {
								int theme = canvas.itemSlots[canvas.rowSlots[currentMenu].selected].textId - 241;
								game.hud.showTheme(theme);
								game.refresh();
							}
						}
						break;
					case 5:
					case 22:
						if (!autoPlay) {
							return;
						}
						flag = false;
						if ((currentMenu == 15) && (layoutGroup.isAnimating())) {
							flag = true;
						}
						if (!flag) {
							canvas.moveRight(currentMenu);
							if (currentMenu == 5) {
								int theme = canvas.itemSlots[canvas.rowSlots[currentMenu].selected].textId - 241;
								game.hud.showTheme(theme);
								game.refresh();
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
								if (layoutGroup.isAnimating()) {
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
							canvas.moveDown(currentMenu);
						}
						if ((!flag) && (canvas.pendingScroll() > 0)) {
							prepareSlot(currentMenu);
						}
						break;
					case 8:
					case 21:
					case 27:
						flag = false;
						if (currentMenu == 0) {
							switch (canvas.itemSlots[canvas.rowSlots[currentMenu].selected].textId) {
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
									setPaused2(false);
									Game.inputState.reset();
									ballSpeed = -1;
									currentMenu = -1;
									game.session.refreshNeeded = true;
									enterState(1);
							}
						} else if (currentMenu == 11) {
							flag = false;
							if (key == 29) {
								Game.currentPrompt = null;
							}
						} else if (currentMenu == 6) {
							boolean persist = false;
							switch (canvas.itemSlots[canvas.rowSlots[currentMenu].selected].textId) {
								case 23:
									Game.soundLabel = 24;
									Options2.soundOn = false;
									dataReader.sound.stop();
									break;
								case 24:
									Game.soundLabel = 23;
									Options2.soundOn = true;
									dataReader.sound.load((byte) 3);
									dataReader.sound.play((byte) 3);
									break;
								case 25:
									Game.settingLabel = 26;
									persist = true;
									break;
								case 26:
									Game.settingLabel = 25;
									persist = true;
									break;
								case 52:
									autoPlayOff = false;
									Game.autoPlayLabel = 53;
									break;
								case 53:
									autoPlayOff = true;
									Game.autoPlayLabel = 52;
									break;
								case 55:
									GameCanvas.sizeReady = false;
									Game.repaintLabel = 56;
									persist = true;
									break;
								case 56:
									GameCanvas.sizeReady = true;
									Game.repaintLabel = 55;
									GameCanvas.getInstance().requestDelayedRepaint();
									persist = true;
							}
							if (persist) {
								Game.settings.saveSettings();
							}
						} else if ((currentMenu == 16) && (hardMode)) {
							flag = false;
							switch (canvas.rowSlots[currentMenu].selected) {
								case 0:
									Game.firstControl = Game.controlOne;
									Game.secondControl = Game.controlTwo;
									break;
								case 1:
									Game.firstControl = Game.controlTwo;
									Game.secondControl = Game.controlOne;
							}
							game.session.setFirstControl(Game.firstControl);
							game.session.setSecondControl(Game.secondControl);
						} else if (currentMenu == 30) {
							flag = false;
							if ((key == 21) || (key == 8)) {
								flag = true;
							}
							if (!flag) {
								game.session.restartPending = true;
								game.session.restartConfirmed = true;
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
							chooseSwapTarget();
						} else if (currentMenu == 31) {
							flag = false;
							if ((Game.gameMode == 0) && (Game.playMode == 1) && (game.session.creditCount() > 0)) {
								Game.remainingCredits--;
								Game.usedCredits++;
							}
							game.session.flags |= 1 << 11;
							game.session.beginRestart();
							game.session.setElapsed(0L);
							board.restart(game.session.mode, game.session.stage, game.session.opponent, game.session.difficulty);
							game.session.endRestart();
							board.prepare(game.session.stage, game.session.opponent, game.session.difficulty);
						} else if (currentMenu == 15) {
							beginEdit();
							altSound = true;
							flag = true;
							layoutGroup.setVisible(true);
							layoutGroup.setEnabled(true);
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
						if ((!flag) && (canvas.hasLink(currentMenu, itemIndex))) {
							int value = canvas.linkOf(currentMenu, itemIndex);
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
							game.session.restartPending = false;
							game.session.restartConfirmed = false;
						} else if (currentMenu == 5) {
							game.hud.showTheme(GameCore.previewTheme);
							game.refresh();
						}
						if (canvas.hasParent(currentMenu)) showScreen(canvas.parentOf(currentMenu), start);
				}
			}
			GameCanvas.pointerUp = false;
		}
	}

	public void resetSaveSlots() {
		game.firstGoal.reset();
		game.secondGoal.reset();
		game.thirdGoal.reset();
		game.firstGoal.init(Game.matchLength);
		game.secondGoal.init(Game.matchLength);
		game.thirdGoal.init(Game.matchLength);
		if ((Game.gameMode == 0) && (Game.playMode == 1)) Messenger.show(4);
		else {
			Messenger.show(game.firstGoal.messageId);
		}
		game.firstGoal.active = true;
		game.hud.showMessage(game.firstGoal.messageId);
		game.refresh();
	}

	public void handleSelectMove() {
		switch (Game.playMode) {
			case 0:
				switch (Messenger.kind) {
					case 1:
						game.firstGoal.progress += 1;
						if (game.firstGoal.target == game.firstGoal.progress) {
							game.firstGoal.complete = true;
							Messenger.show(4);
							if (game.state == 0) {
								game.hud.showMessage(4);
							}
							game.refresh();
						}
						break;
				}
				break;
			case 1:
				switch (Game.gameMode) {
					case 1:
						switch (Messenger.kind) {
							case 1:
								game.firstGoal.progress += 1;
								if (game.firstGoal.target == game.firstGoal.progress) {
									game.firstGoal.complete = true;
									game.refresh();
								}
								break;
							case 2:
								game.secondGoal.progress += 1;
								if (game.secondGoal.target == game.secondGoal.progress) {
									game.secondGoal.complete = true;
									game.refresh();
								}
								break;
							case 3:
								game.thirdGoal.progress += 1;
								if (game.thirdGoal.target == game.thirdGoal.progress) {
									game.thirdGoal.complete = true;
									game.refresh();
								}
								break;
						}
						break;
					case 2:
						switch (Messenger.kind) {
							case 1:
								game.firstGoal.progress += 1;
								if (game.firstGoal.target == game.firstGoal.progress) {
									game.firstGoal.complete = true;
									Messenger.show(4);
									if (game.state == 0) {
										game.hud.showMessage(4);
									}
									game.refresh();
								}
								break;
						}
						break;
				}
				break;
		}
	}
}
