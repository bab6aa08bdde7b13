/*
 * Draws and advances one frame of the gameplay screen. update() reads the shared timer at the
 * start unless the screen is paused, runs the branch of a switch on screen.state, and then draws
 * any menu named by screen.currentMenu on top, along with the soft keys. Each state branch
 * advances the match objects, paints the stage, meters and score band, and may call
 * screen.enterState to move on. States run roughly in order: 0 shows the wipe or the intro, 1
 * waits for a delivery, 2 to 5 run the bowling meters and the ball, 6 plays the shot, 7 and 11
 * show the outcome and milestones, and 8 shows the banner before returning to 0 or to a result
 * screen. playInningsIntro is the controls walkthrough that states 0 and 10 use, and
 * reloadTextures restores images and state after a pause or resume.
 */
package unnamed;

public class GameLoopUpdater {

   /**
    * The screen whose fields hold all the state this class reads and writes; nothing is cached
    * here, so each call works on the screen's current values.
    */
   final GameplayScreen screen;
   
   GameLoopUpdater(GameplayScreen screen) {
	      super();
	      this.screen= screen;
	   }

	   /**
	    * Called once per frame. frame, elapsed and deltaTime stay 0 while paused, so every
	    * advance(deltaTime, ...) call and the idle counter below add nothing and the play freezes.
	    * timerTicked records whether the timer was read, so the paused-menu branch after the
	    * switch ticks it only once.
	    */
	   public void update() {
		      boolean timerTicked = false;
		      int elapsed = 0;
		      int frame = 0;
		      long deltaTime = 0;
		      if(!screen.paused) {
		         Game.timer.tick();
		         elapsed = Game.timer.getElapsed();
		         frame = Game.timer.getFrames();
		         deltaTime = Game.timer.getDelta();
		         timerTicked = true;
		      }

		      Rect corner = new Rect();
		      // Fills the one-pixel cells at the top-left and bottom-right corners on every frame,
		      // before any state draws.
		      corner.set(0, 0, 1, 1);
		      Game.graphics.fillRect(corner, -16777216, true);
		      corner.set(Game.screenWidth - 1, Game.screenHeight - 1, 1, 1);
		      Game.graphics.fillRect(corner, -16777216, true);
		      // With the batting view up and menu 8 open, the stage's first image is drawn twice
		      // at the y of the animation's frame 0 position: as is at x 0, and with transform 2
		      // from half the screen width.
		      if(screen.inBattingView && screen.currentMenu == 8) {
		         int anchorY = screen.game.stage.anim.getPosition(0).y;

		         Game.graphics.drawRegion(screen.game.stage.anim.images[0], 0, anchorY, 0, 0, screen.game.stage.anim.images[0].width, screen.game.stage.anim.images[0].height, 0, 0);
		         Game.graphics.drawRegion(screen.game.stage.anim.images[0], Game.screenWidth >> 1, anchorY, 0, 0, screen.game.stage.anim.images[0].width, screen.game.stage.anim.images[0].height, 2, 0);
		      }

		      // Each case handles one value of screen.state. Values with no case, such as 9, draw
		      // nothing here and go straight to the menu and soft-key code after the switch.
		      switch(screen.state) {
		      default:
		         break;
		      case 0:
		         // State 0 clears the pending input, then either runs the walkthrough or paints
		         // the stage under the wipe. The walkthrough runs when the option just picked is
		         // 10, or, while the wipe covers the screen, when the state queued behind it is
		         // 10.
		         screen.busy = false;
		         screen.lastKey = -1;
		         screen.lastButton = -1;
		         if((!screen.wipeCovered && screen.lastOption == 10) || (screen.wipeCovered && screen.pendingState == 10)) {
		            playInningsIntro(frame, deltaTime);
		         } else {
		            if(screen.inBattingView) {
		               screen.paintStage(0);
		            } else {
		               screen.paintStage(1);
		               screen.drawControlHints();
		            }
		            screen.drawScoreBand(deltaTime);
		            screen.drawSwipeHint();
		         }

		         // The wipe starts moving only once the timer's elapsed count reaches 2048, unless
		         // it already covers the screen.
		         if(screen.wipeCovered || elapsed >= 2048) {
		            screen.updateWipe();
		         }

		         // The state is checked again because updateWipe runs in between; sound goes off
		         // only while the wipe covers the screen in state 0.
		         if(screen.wipeCovered && screen.state == 0) {
		            Game.sound.setEnabled(false);
		         }

		         screen.drawWipe();
		         Game.drawSoftKeys(screen.lastKey, screen.lastButton, false, Game.graphics);
		         break;
		      case 1:
		         // State 1 is the wait before a delivery. With autoPlay on and nothing loading,
		         // the match plays itself: the game updates, and the phase 5 or phase 1 match
		         // animation is stopped once it shows frame 1.
		         screen.busy = false;
		         if(!Game.loading && screen.autoPlay) {
		            screen.game.update(0, frame, deltaTime);
		            if(GameCore.match.phase == 5) {
		               if(GameCore.match.anim.getFrame(5) == 1) {
		                  GameCore.match.anim.setActive(false);
		               }
		            } else if(GameCore.match.phase == 1 && GameCore.match.anim.getFrame(1) == 1) {
		               GameCore.match.anim.setActive(false);
		            }

		            if(screen.game.getState() != 0) {
		               ;
		            } else if(!screen.paused) {
		               // The runner advances only when the game is at state 0 and the screen is
		               // not paused.
		               screen.game.runner.advance();
		            }
		         }

		         screen.game.stage.update();
		         screen.game.draw(0);
		         // the user bowls: the buttons layoutButtons lays out for state 1 (the aim keys and fire)
		         if(screen.game.state == 1 && screen.autoPlay) {
		            screen.drawButtons(screen.menuMode);
		            screen.drawButtons(0);
		         }
		         if(!screen.paused && screen.autoPlay) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         // The runner finishing its run moves the delivery on to state 2.
		         if(screen.game.runner.isDone()) {
		        	 screen.enterState(2);
		         }

		         if(!screen.paused) {
		            // idleTime sums unpaused frame time in the same units as deltaTime. With 16 ms
		            // frames, the 4000 limit below is reached after about 250 frames.
		            screen.idleTime += deltaTime;
		         }

		         if(screen.idleTime >= 4000L) {
		            // Once the limit is reached, autoPlay is forced on, the current player is
		            // marked ready, and the counter restarts, so the game takes over the turn.
		            screen.autoPlay = true;
		            GameCore.match.players[GameCore.match.playerIndex].ready = true;
		            screen.idleTime = 0L;
		         }

		         // While the player still has to act, a name card is drawn 122 pixels above the
		         // bottom of the screen. It holds the header with the player's name, and below it
		         // two highlight strips with a label chosen by the pitcher's mode: mode 0 gives
		         // string 286, any other mode 287.
		         if(!screen.paused && !screen.autoPlay && !GameCore.match.players[GameCore.match.playerIndex].ready) {
		            // The subtraction binds before the shift, so left is (screenWidth - header
		            // width) / 2. For example, a 480-wide screen with a 300-wide header gives 90.
		            int left = Game.screenWidth - ListMenu.texHeader.width >> 1;
		            int top = Game.screenHeight - 122;
		            Game.graphics.drawRegion(ListMenu.texHeader, left, top, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
		            // The team comes from engine.teamIndex(2, game.state) and the row from the
		            // current match player's index. The name stays as bytes because drawText takes
		            // bytes.
		            byte[] nameBytes = Game.teamData.teams[screen.engine.teamIndex(2, screen.game.state)].players[GameCore.match.players[GameCore.match.playerIndex].index].name;
		            Game.setFontStyle(Game.font, 7);
		            // The name is indented by twice the header height, less 10 pixels, and centred
		            // vertically in the header, then moved down 2 pixels.
		            Game.font.drawText(Game.graphics, left + (ListMenu.texHeader.height << 1) - 10, top + (ListMenu.texHeader.height - Game.font.lineHeight() >> 1) + 2, nameBytes, 0, TextFont.LEFT);
		            String label;
		            if(screen.game.pitcher.getMode() == 0) {
		               label = Game.strings[286];
		            } else {
		               label = Game.strings[287];
		            }

		            byte[] labelBytes = label.getBytes();
		            Game.graphics.drawRegion(ListMenu.texHighlightAlt, left, top + ListMenu.texHeader.height, 0, 0, ListMenu.texHighlightAlt.width, ListMenu.texHighlightAlt.height, 0, 1);
		            Game.graphics.drawRegion(ListMenu.texHighlightAlt, left, top + ListMenu.texHeader.height + ListMenu.texHighlightAlt.height, 0, 0, ListMenu.texHighlightAlt.width, ListMenu.texHighlightAlt.height, 0, 1);
		            Game.setFontStyle(Game.font, 4);
		            Game.font.drawText(Game.graphics, left + (ListMenu.texHeader.height << 1), top + ListMenu.texHeader.height + ((ListMenu.texHighlightAlt.height << 1) - Game.font.lineHeight() >> 1), labelBytes, 0, TextFont.LEFT);
		            // A side icon is bottom-aligned with the header and raised 2 pixels, and only
		            // for batting team 1 or 0; any other value draws no icon.
		            if(GameCore.match.battingTeam == 1) {
		               top = Game.screenHeight - 122;
		               top += ListMenu.texHeader.height - Game.sideIcon1.height;
		               Game.graphics.drawRegion(Game.sideIcon1, left, top - 2, 0, 0, Game.sideIcon1.getWidth(), Game.sideIcon1.getHeight(), 0, 1);
		            } else if(GameCore.match.battingTeam == 0) {
		               top = Game.screenHeight - 122;
		               top += ListMenu.texHeader.height - Game.sideIcon0.height;
		               Game.graphics.drawRegion(Game.sideIcon0, left, top - 2, 0, 0, Game.sideIcon0.getWidth(), Game.sideIcon0.getHeight(), 0, 1);
		            }

		            // Soft key 7 is shown with no other key, and the buttons are laid out again on
		            // every frame the card stays up.
		            Game.drawSoftKeys(-1, 7, false, Game.graphics);
		            screen.layoutButtons();
		         }
		         break;
		      case 2:
		         // State 2 runs meter 0 of bowlingMeters. The meter advances only when unpaused
		         // and not loading, and its completion starts state 3.
		         screen.game.update(0, frame, deltaTime);
		         screen.game.stage.update();
		         screen.game.draw(0);
		         if(!Game.loading) {
		            if(!screen.paused) {
		               screen.bowlingMeters.advance(deltaTime, 0);
		            }

		            screen.bowlingMeters.draw(0);
		            screen.scoreTracker.tick(frame);
		            if(screen.bowlingMeters.isComplete(0)) {
		            	screen.enterState(3);
		            }
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         break;
		      case 3:
		         // State 3 runs meter 1, the line meter. The aim buttons show in game state 1, and
		         // the menu buttons show in game state 0 without batting assist.
		         screen.game.update(0, frame, deltaTime);
		         screen.game.stage.update();
		         screen.game.draw(0);
		         if(screen.game.state == 1) {
		        	 screen.drawButtons(0);
		         } else if(screen.game.state == 0 && !screen.battingAssist) {
		        	 screen.drawButtons(screen.menuMode);
		         }

		         if(!Game.loading) {
		            if(!screen.paused) {
		               screen.bowlingMeters.advance(deltaTime, 1);
		            }

		            screen.bowlingMeters.draw(1);
		            if(!screen.paused) {
		               if(screen.bowlingMeters.isComplete(1)) {
		            	   // Each completed pass of the line meter moves lineMeterStep on by one
		            	   // and restarts the meter at meterAnchor. The step wraps to 0 once it
		            	   // passes 4 minus the bowler's count. For example, with count 1 the
		            	   // steps run 0 to 3, and the fourth pass wraps to 0; with count 0 they
		            	   // run 0 to 4.
		            	   screen.lineMeterStep++;
		                  int count = Game.teamData.teams[screen.engine.teamIndex(1, screen.state)].players[GameCore.match.bowlers[GameCore.match.bowlerSlot].index].count;
		                  if(screen.lineMeterStep > 4 - count) {
		                	  screen.lineMeterStep = 0;
		                  }

		                  screen.bowlingMeters.setFrame(1, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		               }

		               // While the meter still runs and the game is at state 0, reaching
		               // pitchLimits.lineStop freezes the meter and sets stepTimer to the current
		               // elapsed count plus 2048.
		               if(screen.bowlingMeters.isActive() && screen.game.getState() == 0) {
		                  if(screen.lineMeterStep == screen.pitchLimits.lineStop) {
		                	  screen.stepTimer = elapsed + 2048;
		                     screen.bowlingMeters.setActive(false);
		                  }
		               } else {
		            	   ;
		               }

		               // State 4 follows on the first unpaused frame where elapsed has reached
		               // stepTimer.
		               if(elapsed >= screen.stepTimer) {
		            	   screen.enterState(4);
		               }
		            }

		            screen.scoreTracker.tick(frame);
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         break;
		      case 4:
		         // State 4 does the same with meter 2, the speed meter, and also draws the
		         // speedometer.
		         screen.game.update(0, frame, deltaTime);
		         screen.game.stage.update();
		         screen.game.draw(0);
		         if(screen.game.state == 1) {
		            screen.drawButtons(0);
		         }

		         if(screen.game.state == 0 && !screen.battingAssist) {
		            screen.drawButtons(screen.menuMode);
		         }

		         if(!Game.loading) {
		        	 // This advance has no paused check, but deltaTime is still 0 at this point
		        	 // while paused, so the meter holds still.
		        	 screen.bowlingMeters.advance(deltaTime, 2);
		        	 screen.bowlingMeters.draw(2);
		        	 screen.drawSpeedometer();
		            if(!screen.paused) {
		               if(screen.bowlingMeters.isComplete(2)) {
		            	   // On completion, the speed meter goes back to frame 0 and keeps cycling
		            	   // until it is stopped.
		            	   screen.bowlingMeters.setFrame(2, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		               }

		               if(screen.bowlingMeters.isActive() && screen.game.getState() == 0) {
		                  // The speed meter stops when its current frame equals
		                  // pitchLimits.speedStop. State 5 then follows 2048 counts of elapsed
		                  // later, as in state 3.
		                  if(screen.bowlingMeters.getFrame(2) == screen.pitchLimits.speedStop) {
		                	  screen.stepTimer = elapsed + 2048;
		                	  screen.bowlingMeters.setActive(false);
		                  }
		               } else {
		            	   ;
		               }

		               if(elapsed >= screen.stepTimer) {
		            	   screen.enterState(5);
		               }
		            }

		            screen.scoreTracker.tick(frame);
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         break;
		      case 5:
		         // State 5 shows the frozen speed meter while the ball is bowled. Once the pitcher
		         // is back at state 0, the match animation is switched on again.
		         screen.game.update(0, frame, deltaTime);
		         screen.game.stage.update();
		         screen.game.draw(0);
		         if(screen.game.state == 0 && !screen.battingAssist) {
		            screen.drawButtons(screen.menuMode);
		         }

		         if(!Game.loading) {
		        	 screen.bowlingMeters.draw(2);
		        	 screen.drawSpeedometer();
		            if(screen.game.pitcher.getState() == 0) {
		            	GameCore.match.anim.setActive(true);
		               // The shot phase, state 6, starts only once GameCore.match.isFinished()
		               // reports true; until then this check repeats every frame.
		               if(GameCore.match.isFinished()) {
		            	   screen.enterState(6);
		               }
		            }
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         break;
		      case 6:
		         // State 6 plays the shot. nextState only collects the target; it is applied after
		         // the ball's result has been recorded further down, so the board and overlay see
		         // this ball first.
		         int nextState = -1;
		         if(screen.inBattingView) {
		            if(screen.game.hasBatter() && screen.game.getBattingTeam() != 7) {
		               // In the batting view, the view changes to the field once the inning is
		               // over and either scoreCache allows a score or the shot has landed. The
		               // change resets the camera, sets the ball size, and re-lays out the buttons
		               // and turn; phase 3 is set before phase 4, then the ball is reset and
		               // inFieldView is set.
		               if(screen.game.isInningOver() && (screen.game.canScore(screen.scoreCache) || screen.shotSimulator.isLanded())) {
		            	   screen.resetCamera();
		            	   screen.shotSimulator.setBallSize(2, 2, 1, 1);
		                  screen.inBattingView = false;
		                  screen.layoutButtons();
		                  screen.updateTurn();
		                  screen.game.setPhase(3);
		                  screen.game.setPhase(4);
		                  screen.game.resetBall();
		                  screen.game.inFieldView = true;
		               }
		            } else if((GameCore.demoMode || screen.game.getBattingTeam() == 7) && screen.shotSimulator.isLanded() || (screen.game.settleOnSprite && screen.game.sprite.isComplete())) {
		               if(!GameCore.match.hasAnswer()) {
		            	   GameCore.match.answer(0);
		               } else if(GameCore.match.isFinished()) {
		                  nextState = 11;
		               }
		            }
		         }

		         if(!Game.loading && !screen.paused) {
		        	 screen.shotSimulator.step(frame);
		         }

		         if(screen.inBattingView) {
		            // The tap hint needs batting assist, game and pitcher at state 0, and a live
		            // ball. It turns on when the distance (ball x minus sensor y) is at most
		            // threshold; e.g. ball x 10000 and sensor y 7000 give 3000, within a 4096
		            // threshold. A sensor x of 32786 or more keeps threshold at 8192.
		            if(screen.battingAssist && screen.game.getState() == 0 && screen.game.pitcher.getState() == 0 && GameCore.match.ballLive) {
		               int threshold = 8192;
		               if(GameCore.sensor.getX() < 32786) {
		                  threshold = 4096;
		               } else if(GameCore.sensor.getX() < 2048) {
		                  threshold = 2048;
		               }

		               int distance = screen.game.ballTracker.posX - GameCore.sensor.getY();
		               if(distance <= threshold) {
		            	   screen.showTapNow = true;
		               }

		               int level = Game.level;
		               int limit = 8192;
		               int total = 0;

		               // limit grows with the integer average of the current level's ratings: 9 or
		               // more gives 12288, 7 or 8 gives 10240, and lower keeps 8192. For example,
		               // ratings {8, 9, 10} sum to 27, average 9, limit 12288. The rating row must
		               // not be empty, since its length is the divisor.
		               for(int index = GameMenu.levelRatings[level].length - 1; index >= 0; --index) {
		                  total += GameMenu.levelRatings[level][index];
		               }

		               int average = total / GameMenu.levelRatings[level].length;
		               if(average >= 9) {
		                  limit = 12288;
		               } else if(average >= 7) {
		                  limit = 10240;
		               }

		               // The hint goes off once the ball is limit or more past the sensor, that
		               // is, when the distance falls to minus limit or below.
		               if(distance <= -limit) {
		            	   screen.showTapNow = false;
		               }
		            }

		            if(!Game.loading) {
		            	screen.game.update(0, frame, deltaTime);
		               // Screen 30 opens while a replay is pending, replayCount is exactly 1, and
		               // the game is at state 1.
		               if(GameCore.match.pendingReplay && GameCore.match.replayCount > 0 && GameCore.match.replayCount < 2 && screen.game.state == 1) {
		            	   screen.showScreen(30, false);
		               }
		            }

		            if(!screen.paused) {
		               // Meter 2 follows the stage anchor while the match isn't scrolling.
		               if(!GameCore.match.isScrolling()) {
		                  Point animPoint = screen.bowlingMeters.getPosition(2);
		                  animPoint.copyFrom(screen.game.stage.anchorPoint);
		                  screen.bowlingMeters.moveTo(2, animPoint);
		               } else {
		                  Rect bounds = screen.bowlingMeters.getFrameRect(2, screen.bowlingMeters.getFrame(2));
		                  Point animPoint = screen.bowlingMeters.getPosition(2);
		                  // During a scroll, meter 2 slides 10 pixels left per frame until its
		                  // right edge (x plus the frame width) has passed the left edge of the
		                  // screen.
		                  if(animPoint.x + bounds.width >= 0) {
		                     animPoint.x -= 10;
		                     screen.bowlingMeters.moveTo(2, animPoint);
		                  }
		               }
		            }

		            screen.paintStage(0);
		            // The tap text, string 297, is centred horizontally 70 pixels above the middle
		            // of the screen.
		            if(screen.showTapNow) {
		               Game.setFontStyle(Game.font, 4);
		               Game.font.drawText(Game.graphics, 0, (Game.screenHeight >> 1) - 70, Game.strings[297].getBytes(), 0, TextFont.HCENTER);
		            }
		         } else {
		        	 // In the field view the hint is cleared, the camera clamped, and the game
		        	 // updated in mode 1. An answered ball then leads to state 7.
		        	 screen.showTapNow = false;
		            if(!Game.loading) {
		            	screen.clampCamera();
		               screen.game.update(1, frame, deltaTime);
		            }

		            screen.paintStage(1);
		            if(GameCore.match.hasAnswer()) {
		               nextState = 7;
		            }
		         }

		         // In the batting view at game state 0, batting assist shows the aim buttons (set
		         // 0); otherwise the menuMode set is shown.
		         if(screen.game.state == 0 && screen.inBattingView) {
		            if(screen.battingAssist) {
		            	screen.drawButtons(0);
		            } else {
		            	screen.drawButtons(screen.menuMode);
		            }
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         if(GameCore.match.hasAnswer()) {
		        	 // The board and swipe tracker receive the result and totals before
		        	 // commitBall, and updateSummary reads the totals again after it. The out test
		        	 // checks the MatchState.OUT bit of ballResult.
		        	 screen.board.recordBall(GameCore.match.ballResult, GameCore.match.totalRuns, GameCore.match.totalWickets, GameCore.match.totalBalls);
		        	 screen.trackSwipe(GameCore.match.ballRunsTotal, (GameCore.match.ballResult & MatchState.OUT) != 0);
		        	 screen.scoreOverlay.setLastOutcome(GameCore.match.ballRunsTotal);
		        	 GameCore.match.commitBall();
		        	 screen.board.updateSummary(GameCore.match.totalRuns, GameCore.match.totalWickets, GameCore.match.totalBalls);
		         }

		         if(GameCore.match.ballLive) {
		        	 // The ticker is loaded on every frame in which the ball is live.
		        	 screen.loadTicker();
		         }

		         if(nextState != -1) {
		        	 screen.enterState(nextState);
		         }

		         screen.drawControlHints();
		         // The prompt shows while busy or while any of the run, shot or bowl prompts is
		         // set. When busy, the built-in text is kept; otherwise the run prompt wins, then
		         // bowl, then shot.
		         if(screen.busy || GameCore.match.runPrompt || GameCore.match.shotPrompt || GameCore.match.bowlPrompt) {
		        	 screen.promptBlinkTime += deltaTime;
		            String prompt = "Tap on screen to run";
		            int promptX = 5;
		            int promptY = 5;
		            // The prompt sits at y 60 only when the batting team is the target side and
		            // the batting view is up; otherwise it sits at y 5.
		            if(GameCore.match.battingTeam == Game.targetIndex) {
		               promptY = 60;
		            }

		            if(!screen.inBattingView) {
		               promptY = 5;
		            }

		            if(!screen.busy) {
		               if(GameCore.match.runPrompt) {
		                  prompt = Game.strings[157];
		               } else if(GameCore.match.bowlPrompt) {
		                  prompt = Game.strings[148];
		               } else if(GameCore.match.shotPrompt) {
		                  prompt = Game.strings[149];
		               }
		            }

		            // The text is right-aligned with a trailing space measured in style 4. For
		            // example, a text 200 wide with a space of 6 on a 480-wide screen starts at x
		            // 274.
		            promptX = Game.screenWidth - Game.font.stringWidth((prompt + " ").getBytes(), 4);
		            // the prompt blinks: shown for 300 ms of every 500 ms cycle
		            if(screen.promptBlinkTime <= 300L) {
		               // Outside the batting view, the prompt is drawn only while busy.
		               if(screen.inBattingView || screen.busy) {
		                  Game.setFontStyle(Game.font, 4);
		                  Game.font.drawText(Game.graphics, promptX, promptY, prompt.getBytes(), 0, TextFont.LEFT);
		               }
		            } else if(screen.promptBlinkTime >= 500L) {
		            	screen.promptBlinkTime = 0L;
		            }
		         }
		         break;
		      case 7:
		    	  // State 7 shows the outcome in the field view only; in the batting view this
		    	  // branch draws nothing.
		    	  screen.busy = false;
		         if(!screen.inBattingView) {
		            // On the first frame that finds the animation inactive, it is started, and
		            // both the shared marker point and the current outcome item are placed at
		            // lapMarker.
		            if(!screen.outcomeAnim.isActive()) {
		            	screen.outcomeAnim.setActive(true);
		            	GameCore.markerPoint.copyFrom(screen.lapMarker);
		               Point itemPoint = screen.outcomeAnim.getPosition(screen.outcomeIndex);
		               itemPoint.copyFrom(screen.lapMarker);
		               screen.outcomeAnim.moveTo(screen.outcomeIndex, itemPoint.x, itemPoint.y);
		            }

		            screen.game.update(1, frame, deltaTime);
		            screen.drawMap();
		            screen.game.draw(1);
		            if(!screen.paused) {
		               screen.drawScoreBand(deltaTime);
		            }

		            screen.drawSwipeHint();
		            // The foreground is drawn at x equal to its own width with transform 2.
		            // rightPanel is drawn twice along the bottom edge, the second copy with
		            // transform 2 just right of the first.
		            Game.graphics.drawRegion(screen.foreground, screen.foreground.width, 0, 0, 0, screen.foreground.width, screen.foreground.height, 2, 0);
		            Game.graphics.drawRegion(screen.rightPanel, 0, Game.screenHeight - screen.rightPanel.getHeight(), 0, 0, screen.rightPanel.getWidth(), screen.rightPanel.getHeight(), 0, 1);
		            Game.graphics.drawRegion(screen.rightPanel, screen.rightPanel.getWidth(), Game.screenHeight - screen.rightPanel.getHeight(), 0, 0, screen.rightPanel.getWidth(), screen.rightPanel.getHeight(), 2, 1);
		            screen.updateOutcome(deltaTime);
		            if(screen.outcomeAnim.isActive()) {
		               if(!screen.paused) {
		            	   screen.outcomeAnim.advance(deltaTime, screen.outcomeIndex);
		               }

		               // The outcome label completing, not the animation, ends the state: both
		               // objects are switched off and disabled, and state 11 follows.
		               if(screen.outcomeLabel.isComplete(screen.outcomeIndex)) {
		            	  screen.outcomeAnim.setActive(false);
		            	  screen.outcomeAnim.setEnabled(false);
		            	  screen.outcomeLabel.setEnabled(false);
		            	  screen.outcomeLabel.setActive(false);
		            	  screen.enterState(11);
		               }

		               screen.outcomeAnim.draw(screen.outcomeIndex);
		               // The background animations advance only for a six, four, catch or LBW, and
		               // only when unpaused.
		               if(!screen.paused && (GameCore.match.hasFlag(MatchState.SIX) || GameCore.match.hasFlag(MatchState.CAUGHT) || GameCore.match.hasFlag(MatchState.LBW) || GameCore.match.hasFlag(MatchState.FOUR))) {
		            	   screen.advanceBackAnimations(deltaTime);
		               }
		            }
		         }
		         break;
		      case 8:
		    	  screen.busy = false;
		    	  // State 8 shows the banner over whichever view is up. promptBlinkTime keeps
		    	  // counting here, and nothing in this state resets it.
		    	  screen.promptBlinkTime += deltaTime;
		         if(screen.inBattingView) {
		            screen.game.stage.update();
		            screen.game.draw(0);
		         } else {
		        	 screen.drawMap();
		            screen.game.draw(1);
		         }

		         if(!screen.paused) {
		            screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         screen.drawBanner();
		         // After the outcome is done and elapsed reaches 4096, the banner is cleared and
		         // the match flags decide what follows. MATCH_OVER is checked first, so it wins
		         // over an over or innings end.
		         if(screen.outcomeDone && elapsed >= 4096) {
		        	 screen.clearBanner();
		            if(GameCore.match.hasFlag(MatchState.MATCH_OVER)) {
		            	screen.bowling = false;
		            	if(Game.mode == 2) {
		            		// a scenario goes on as a tap on NEXT takes it: to its passed or failed screen
		            		screen.tapNext();
		            	} else {
		            		// Outside mode 2, a finished match opens screen 2.
		            		screen.showScreen(2, true);
		            	}
		            } else if(GameCore.match.hasFlag(MatchState.OVER_DONE) || GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
		               // An over or innings end picks a random bowler and restarts at state 0 in
		               // mode 2. In other modes it opens screen 20 with alternate off, so that
		               // screen does not move on by itself.
		               if(Game.mode == 2) {
		            	   screen.chooseRandomBowler();
		            	   screen.enterState(0);
		               } else {
		            	   screen.alternate = false;
		            	   screen.showScreen(20, true);
		               }
		            } else {
		            	// A plain ball with no end flag goes back to state 0 for the next
		            	// delivery.
		            	screen.enterState(0);
		            }
		         }
		         break;
		      case 10:
		         // State 10 runs only the walkthrough, after setting font style 6 with the extra
		         // -1 argument.
		         Game.setFontStyle(Game.font, 6, -1);
		         playInningsIntro(frame, deltaTime);
		         break;
		      case 11:
		         // State 11 repaints the stage and plays milestone animations before the banner
		         // state.
		         if(screen.inBattingView) {
		        	 screen.paintStage(0);
		         } else {
		        	 screen.paintStage(1);
		        	 screen.drawControlHints();
		         }

		         if(!screen.paused) {
		        	 screen.drawScoreBand(deltaTime);
		         }

		         screen.drawSwipeHint();
		         // Mode 2 skips milestones. It goes to state 8 while backMenu is -1 and the match
		         // isn't over, and opens screen 21 otherwise.
		         if(Game.mode == 2) {
		            if(!screen.paused) {
		               if(screen.backMenu == -1 && !GameCore.match.isMatchOver()) {
		            	   screen.enterState(8);
		               } else {
		            	   screen.showScreen(21, true);
		               }
		            }
		         } else if(screen.milestone != -1) {
		            if(!screen.paused) {
		            	screen.milestoneAnim.advance(deltaTime, screen.milestone);
		            }

		            screen.milestoneAnim.draw(screen.milestone);
		            screen.milestoneAnim.setEnabled(true);
		            screen.milestoneAnim.setActive(true);
		            boolean done = false;
		            // When a milestone finishes, a queued nextMilestone replaces it and is shown;
		            // only one can be queued. With none left, done lets the same choice of state 8
		            // or screen 21 happen.
		            if(screen.milestoneAnim.isComplete(screen.milestone)) {
		               if(screen.nextMilestone != -1) {
		            	   screen.milestone = screen.nextMilestone;
		            	   screen.nextMilestone = -1;
		            	   screen.showMilestone(screen.milestone);
		               } else {
		                  done = true;
		               }
		            }

		            if(!screen.paused && done) {
		               if(screen.backMenu == -1 && !GameCore.match.isMatchOver()) {
		            	   screen.enterState(8);
		               } else {
		            	   screen.showScreen(21, true);
		               }
		            }
		         }
		      }

		      // The day banner is drawn over every state except 0 and 10, and never while the
		      // loading screen is up.
		      if(screen.state != 10 && screen.state != 0 && !GameCanvas.loadingScreen) {
		         screen.drawDayBanner(deltaTime);
		      }

		      // While paused with a menu open, the timer was not read at the top, so it is ticked
		      // here. This gives the menu animations a frame count and delta; elapsed keeps its
		      // value from the top.
		      if(!timerTicked && screen.paused && screen.currentMenu != -1) {
		         Game.timer.tick();
		         frame = Game.timer.getFrames();
		         deltaTime = Game.timer.getDelta();
		         timerTicked = true;
		      }

		      if(screen.currentMenu != -1 && Game.platform == 1) {
		         GameplayScreen.drawCenterPicture();
		      }
		      if(screen.currentMenu != -1) {
		         // Menus 15 and 16 run the toss. Both call animations advance once the toss is
		         // called, and after the CPU call completes, the won or lost animation plays
		         // depending on tossWon.
		         if(screen.currentMenu == 15 || screen.currentMenu == 16) {
		            if(screen.tossCalled) {
		            	screen.tossAnims.advance(deltaTime, screen.cpuCallAnim);
		            	screen.tossAnims.advance(deltaTime, screen.playerCallAnim);
		            }

		            if(screen.tossAnims.isComplete(screen.cpuCallAnim)) {
		            	screen.tossAnims.advance(deltaTime, screen.tossWon? screen.tossWonAnim : screen.tossLostAnim);
		            }

		            screen.drawToss(deltaTime);
		         } else if(screen.currentMenu == 32) {
		        	 screen.drawMatchSetup();
		         } else if(screen.currentMenu == 17) {
		        	 screen.drawMatchIntro(frame, deltaTime);
		            // In mode 2 the notifier is flushed on each frame of the match intro.
		            if(Game.mode == 2) {
		               Game.notifier.flush();
		            }
		         } else if(screen.currentMenu == 14) {
		        	 screen.drawMenu(deltaTime);
		         } else if(screen.currentMenu == 10) {
		            // Menu 10 is a timed loading screen. It keeps loadingScreen set until the
		            // timer's elapsed count reaches 2048, then closes the menu, clears openedFrom,
		            // and changes to screen 1.
		            GameCanvas.loadingScreen = true;
		            if(Game.timer.getElapsed() >= 2048) {
		            	screen.currentMenu = -1;
		            	screen.openedFrom = -1;
		            	screen.changeScreen(1, true);
		            }
		         } else if(screen.currentMenu == 2) {
		        	 screen.drawBattingRows();
		         } else if(screen.currentMenu == 3) {
		        	 screen.drawBattingDetailRows();
		         } else if(screen.currentMenu == 4) {
		        	 screen.drawBowlingRows();
		         } else {
		            // The remaining menus are list menus. Menus 12 and 13 draw the map beneath
		            // them when Game.flagS is set.
		            if(screen.currentMenu == 12 || screen.currentMenu == 13) {
		               if(Game.flagS) {
		            	   screen.drawMap();
		               }
		            }

		            // titleY places the header directly above the list's top edge, so menu 21's
		            // header sits on the list.
		            int titleY = screen.listMenu.copyListBounds().y - ListMenu.texHeader.height;

		            if(screen.currentMenu == 21) {
		               Game.graphics.drawRegion(ListMenu.texHeader, Game.screenWidth - ListMenu.texHeader.width >> 1, titleY, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
		            }

		            screen.listMenu.drawAlt(screen.currentMenu, deltaTime, false);
		            if(screen.currentMenu == 5) {
		               Rect listBounds = screen.listMenu.copyListBounds();
		               // Subtraction binds before the shift here as well: x is (screenWidth - icon
		               // width) / 2, and y is the list top plus (list height - icon height) / 2.
		               screen.showCurrentField(Game.screenWidth - screen.game.playerIcon.getWidth() >> 1, listBounds.y + (screen.listMenu.listBounds.height - screen.game.playerIcon.getHeight() >> 1));
		            } else if(screen.currentMenu == 21) {
		               // If the list top is unchanged since titleY was taken, this band starts at
		               // the list top and is 2 pixels tall.
		               Game.graphics.fillRect(0, titleY + ListMenu.texHeader.height, Game.screenWidth, screen.listMenu.copyListBounds().y - titleY - ListMenu.texHeader.height + 2, -1709845, true);
		               screen.drawSparkles(deltaTime);
		            }
		         }
		      } else if(screen.state != 0) {
		         // With no menu open and a state other than 0, the bottom bar and soft keys are
		         // drawn. Sound updates only when unpaused, with autoPlay on, outside states 10
		         // and 7.
		         if(!screen.paused && screen.autoPlay && screen.state != 10 && screen.state != 7) {
		            Game.sound.update(deltaTime);
		         }

		         if(screen.lastKey == -1 && screen.state != 10) {
		            if(Game.loading) {
		            	screen.lastButton = 6;
		            } else {
		            	screen.lastButton = -1;
		            }
		         }

		         if(screen.lastKey == -1 && screen.state != 10) {
		            // With no key pending outside state 10, the soft-key background and ball
		            // picture are drawn at the bottom left. The right key then shows 6 only while
		            // loading under autoPlay, and none otherwise.
		            Game.graphics.fillRect(0, Game.screenHeight - screen.bgPicture.height, screen.bgPicture.width, screen.bgPicture.height, -16777216, true);
		            Game.graphics.drawRegion(screen.bgPicture, 0, Game.screenHeight - screen.bgPicture.height, 0, 0, screen.bgPicture.width, screen.bgPicture.height, 0, 1);
		            Game.graphics.drawRegion(screen.ballPicture, 0, Game.screenHeight - screen.ballPicture.height, 0, 0, screen.ballPicture.width, screen.ballPicture.height, 0, 1);
		            screen.lastButton = -1;
		            if(Game.loading && screen.autoPlay) {
		            	screen.lastButton = 6;
		            }
		         }

		         if(screen.currentMenu == 3 || screen.currentMenu == 2 || screen.currentMenu == 4) {
		        	 screen.lastKey = -1;
		        	 screen.lastButton = 6;
		         }

		         Game.drawSoftKeys(screen.lastKey, screen.lastButton, false, Game.graphics);
		      }

		      // Menu 20 with alternate set moves on by itself to its first next menu once the
		      // timer's elapsed count reaches 8192. Menu 15 moves on once either call animation
		      // completes. The second argument to showScreen tells whether the menu really
		      // changes.
		      if(screen.currentMenu == 20 && screen.alternate) {
		         if(Game.timer.getElapsed() >= 8192 && screen.listMenu.hasNextMenu(screen.currentMenu, 0)) {
		            int nextMenu = screen.listMenu.getNextMenu(screen.currentMenu, 0);
		            boolean changed = nextMenu != screen.currentMenu;
		            screen.showScreen(nextMenu, changed);
		         }
		      } else if(screen.currentMenu == 15 && (screen.tossAnims.isComplete(screen.playerCallAnim) || screen.tossAnims.isComplete(screen.cpuCallAnim)) && screen.listMenu.hasNextMenu(screen.currentMenu, 0)) {
		         int nextMenu = screen.listMenu.getNextMenu(screen.currentMenu, 0);
		         boolean changed = nextMenu != screen.currentMenu;
		         screen.showScreen(nextMenu, changed);
		      }

		      if(screen.currentMenu == 23) {
		    	  // Menu 23 draws the wagon wheel for the bowling team. The soft keys are (-1, 6)
		    	  // when not bowling and (2, -1) when bowling.
		    	  screen.scoreOverlay.drawWagonWheel(GameCore.match.bowlingTeam);
		         if(!screen.bowling) {
		            Game.drawSoftKeys(-1, 6, false, Game.graphics);
		         } else {
		            Game.drawSoftKeys(2, -1, false, Game.graphics);
		         }
		      }
		   }



	/**
	 * Two paths. After a pause by resize that is not a resume, only state is restored and the
	 * timer is reset. Otherwise, every screen image and animation texture is reloaded by id, a
	 * layout is chosen, and players are set before the canvas is asked to resume.
	 */
	public void reloadTextures(boolean resumed) {
		
	      if(GameCanvas.isPausedByResize() && !resumed) {
	          // State 0 is left at once. Right after an innings ends it goes to the walkthrough in
	          // state 10, otherwise to state 1.
	          if(screen.state == 0) {
	             screen.clearWipe();
	             if(GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
	                if(GameCore.match.battingTeam == Game.targetIndex) {
	                	// Walkthrough step 4 is used when the target side bats, and step 0
	                	// otherwise. controlsStepTime is cleared so the step's timers start from
	                	// zero.
	                	screen.controlsStep = 4;
	                } else {
	                	screen.controlsStep = 0;
	                }
	                screen.controlsStepTime = 0;
	                screen.enterState(10);
	             } else {
	            	 screen.enterState(1);
	             }
	          }

	          // When play is showing with no menu, loading screen or banner, any state but 0 or 10
	          // opens screen 0. autoPlay is forced on with the player marked ready, so the game
	          // takes the turn.
	          if(screen.currentMenu == -1 && !GameCanvas.loadingScreen && screen.bannerText == null) {
	             switch(screen.state) {
	             case 0:
	             case 10:
	                break;
	             default:
	            	 screen.showScreen(0, true);
	                if(!screen.autoPlay) {
	                   screen.autoPlay = true;
	                   GameCore.match.players[GameCore.match.playerIndex].ready = true;
	                   screen.idleTime = 0L;
	                }
	             }
	          }

	          Game.timer.reset();
	       } else {
	          screen.bgPicture.load(24577, null);
	          screen.ballPicture.load(24578, null);
	          screen.background.load(27648, null);
	          if(Game.platform != 2 && Game.platform != 0) {
	             screen.foreground.load(27650, null);
	          } else {
	             screen.foreground.load(27649, null);
	          }

	          screen.keyGridImage.load(32768, null);
	          screen.scoreBandImage.load(33792, null);
	          screen.upKeyImage.load(46085, null);
	          screen.downKeyImage.load(46080, null);
	          screen.leftKeyImage.load(46081, null);
	          screen.rightKeyImage.load(46082, null);
	          screen.selectKeyImage.load(46084, null);
	          screen.pressedKeyImage.load(46083, null);
	          screen.barImage.load(3074, null);
	          screen.rightPanel.load(17408, null);
	          screen.buttonPanel.load(16386, null);
	          screen.dayBannerImage.load(37888, null);
	          screen.sparkleImage.load(29696, null);
	          screen.menuBar.load(49152, null);
	          screen.footerPicture.load(49153, null);
	          // Layout 1 is used while row menus 2 to 4 or toss menus 15 and 16 are open, and
	          // layout 2 otherwise.
	          if(screen.currentMenu != 2 && screen.currentMenu != 3 && screen.currentMenu != 4 && screen.currentMenu != 15 && screen.currentMenu != 16) {
	             Game.setLayout(2);
	          } else {
	             Game.setLayout(1);
	          }

	          // A resume gives each animation group a single texture id. A fresh load passes two
	          // ids to setTextures and also sets the toss group's mode to 4097.
	          if(resumed) {
	        	  screen.unusedAnim.setTexture(14337);
	             int offset = 0;
	             if(Game.seriesFormat == 0 && Game.mode == 1) {
	                offset = 2;
	             }

	             int[] baseIds = new int[]{4098, 4099, 4100, 4101};
	             // The toss set holds 4102 plus one of four ids picked by targetIndex, moved 2
	             // along in series format 0 of mode 1. For example, targetIndex 1 with the shift
	             // picks baseIds[3], 4101. With the shift, targetIndex must be 0 or 1 to stay
	             // inside the array.
	             int[] ids = new int[]{4102, baseIds[Game.targetIndex + offset]};
	             IdSet idSet = new IdSet(ids);
	             screen.tossAnims.setSet(idSet);
	             screen.overlayGroup.setTexture(44033);
	             screen.outcomeAnim.setTexture(16386);
	             screen.bowlingMeters.setTexture(3073);
	             screen.milestoneAnim.setTexture(7169);
	             screen.outcomeLabel.setTexture(31745);
	          } else {
	        	  screen.milestoneAnim.setTextures(7168, 7169);
	        	  screen.outcomeLabel.setTextures(31744, 31745);
	        	  screen.unusedAnim.setTextures(14336, 14337);
	             int offset = 0;
	             if(Game.seriesFormat == 0 && Game.mode == 1) {
	                offset = 2;
	             }

	             int[] baseIds = new int[]{4098, 4099, 4100, 4101};
	             int[] ids = new int[]{4102, baseIds[Game.targetIndex + offset]};
	             IdSet idSet = new IdSet(ids);
	             screen.tossAnims.setSet(idSet);
	             screen.tossAnims.setMode(4097);
	             screen.overlayGroup.setTextures(44032, 44033);
	             screen.outcomeAnim.setTextures(16384, 16386);
	             screen.bowlingMeters.setTextures(3072, 3073);
	          }

	          // A fresh load refreshes the menu state. A resume repeats the same state restoring
	          // as the resize path.
	          screen.game.setTextureMode(resumed);
	          if(!resumed) {
	        	  screen.updateMenuState();
	          } else {
	             if(screen.state == 0) {
	            	 screen.clearWipe();
	                if(GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
	                   if(GameCore.match.battingTeam == Game.targetIndex) {
	                	   screen.controlsStep = 4;
	                   } else {
	                	   screen.controlsStep = 0;
	                   }

	                   screen.controlsStepTime = 0;
	                   screen.enterState(10);
	                } else {
	                	screen.enterState(1);
	                }
	             }

	             if(screen.currentMenu == -1 && !GameCanvas.loadingScreen && screen.bannerText == null) {
	                switch(screen.state) {
	                case 0:
	                case 10:
	                   break;
	                default:
	                	screen.showScreen(0, true);
	                   if(!screen.autoPlay) {
	                	   screen.autoPlay = true;
	                      GameCore.match.players[GameCore.match.playerIndex].ready = true;
	                      screen.idleTime = 0L;
	                   }
	                }
	             }
	          }

	          Game.timer.reset();
	          // Unless trackLocked is set, players are set batting side first. The order flips to
	          // bowling side first only on a fresh load right after an innings ended.
	          if(!GameCore.match.trackLocked) {
	             if(GameCore.match.hasFlag(MatchState.INNINGS_OVER)) {
	                if(!resumed) {
	                	screen.setPlayers(GameCore.match.bowlingTeam, GameCore.match.battingTeam);
	                } else {
	                	screen.setPlayers(GameCore.match.battingTeam, GameCore.match.bowlingTeam);
	                }
	             } else {
	            	 screen.setPlayers(GameCore.match.battingTeam, GameCore.match.bowlingTeam);
	             }
	          }

	          // A resume in series format 0 of mode 1 sets batting side first even when
	          // trackLocked is set.
	          if(resumed && Game.seriesFormat == 0 && Game.mode == 1) {
	        	  screen.setPlayers(GameCore.match.battingTeam, GameCore.match.bowlingTeam);
	          }

	          // The loading flag is cleared and the resume requested only after every texture and
	          // state change above is in place.
	          GameCanvas.loadingScreen = false;
	          GameCanvas.getInstance().requestResume();
	       }

	}

	/**
	 * Draws one frame of the controls walkthrough: a title bar, a 3x3 grid of key cells cut from
	 * keyGridImage, and the cells and highlight for screen.controlsStep, plus a demo of that step.
	 * Steps 0 to 3 replay the pitcher's moveSequence and end in state 1 after step 3. Steps 4 to 7
	 * show the runner, the two meters and the ball, and end in state 1 when the ball's y drops
	 * below scoreTracker.limit. Each step change goes through state 10.
	 */
	public void playInningsIntro(int frame, long deltaTime) {
		   Rect hintRect = new Rect();
		   int nextState = -1;
		   // keyGridImage is a strip of ten equal cells. For example, a 400-wide image gives
		   // 40-pixel cells, and hintRect then starts at x 125, right of the grid. It reaches the
		   // screen edge, is three cells tall, and sits just above the soft-key bar.
		   int cellWidth = screen.keyGridImage.getWidth() / 10;
		   int cellHeight = screen.keyGridImage.getHeight();
		   boolean hintDrawn = false;
		   hintRect.set(cellWidth * 3 + 5, 0, 0, cellHeight * 3);
		   hintRect.y = Game.screenHeight - Game.softKeyBarHeight() - hintRect.height;
		   hintRect.width = Game.screenWidth - hintRect.x;
		   // controlsStepTime sums deltaTime as an int; the timed steps 4 to 6 read it and clear
		   // it.
		   screen.controlsStepTime = (int)(screen.controlsStepTime + deltaTime);

		   Rect panel = new Rect();
		   panel.set(0, 0, Game.screenWidth, Game.font.lineHeight() + 5);

		   screen.game.stage.update();
		   screen.game.batsman.draw(0);
		   byte[] title;
		   // The title uses string 108 for steps up to 3 and string 109 beyond, each followed by
		   // string 83.
		   if(screen.controlsStep <= 3) {
		      title = (Game.strings[108] + " " + Game.strings[83]).getBytes();
		   } else {
		      title = (Game.strings[109] + " " + Game.strings[83]).getBytes();
		   }

		   Game.setFontStyle(Game.font, Game.defaultFontStyle);
		   Game.setFontStyle(Game.font, 7);
		   // The score tracker ticks only in steps 1, 2, 3, 5 and 6.
		   switch(screen.controlsStep) {
		   case 1:
		   case 2:
		   case 3:
		   case 5:
		   case 6:
		      screen.scoreTracker.tick(frame);
		      break;
		   default:
		      break;
		   }

		   Game.graphics.fillRect(0, 0, Game.screenWidth, ListMenu.texHeader.height, -16777216, true);
		   Game.graphics.drawRegion(ListMenu.texHeader, 0, panel.y, 0, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
		   Game.graphics.drawRegion(ListMenu.texHeader, Game.screenWidth - ListMenu.texHeader.width + 50, panel.y, 50, 0, ListMenu.texHeader.width, ListMenu.texHeader.height, 0, 1);
		   Game.font.drawText(Game.graphics, 0, 2, title, 0, TextFont.HCENTER);
		   panel.set(0, 0, Game.screenWidth, cellHeight * 3);
		   // The grid panel is three cells tall and sits 5 pixels above the soft-key bar.
		   panel.y = Game.screenHeight - Game.softKeyBarHeight() - panel.height - 5;
		   
		   Game.graphics.fillRect(panel, -16755589, true);
		   // the soft keys' bar under the panel: nothing else draws it in the intro, so a label left there by the
		   // screen before (BACK of the menu Continue or a scenario came from) would stand under PLAY
		   Game.graphics.fillRect(0, panel.y + panel.height, Game.screenWidth, Game.screenHeight - panel.y - panel.height, -16777216, true);

		   panel.width = cellWidth * 3;

		   int sourceX = 0;
		   int offsetX = 0;
		   int offsetY = 0;
		   // positions of the nine cells of the 3x3 key grid
		   int[] cellX = new int[]{panel.x, panel.x + cellWidth, panel.x + cellWidth + cellWidth, panel.x, panel.x + cellWidth, panel.x + cellWidth + cellWidth, panel.x, panel.x + cellWidth, panel.x + cellWidth + cellWidth};
		   int[] cellY = new int[]{panel.y, panel.y, panel.y, panel.y + cellHeight, panel.y + cellHeight, panel.y + cellHeight, panel.y + cellHeight + cellHeight, panel.y + cellHeight + cellHeight, panel.y + cellHeight + cellHeight};
		   screen.keyGridImage.setFilter(1);

		   // Cell n is drawn from column n of the strip with filter 1, so all nine cells use
		   // columns 0 to 8.
		   for(int i = 8; i >= 0; --i) {
		      int cell = 8 - i;
		      Game.graphics.drawRegion(screen.keyGridImage, cellX[cell], cellY[cell], sourceX, 0, cellWidth, cellHeight, 0, 1);
		      sourceX += cellWidth;
		   }

		   screen.lastKey = -1;
		   // The soft keys during the walkthrough are no left key and key 7.
		   screen.lastButton = 7;
		   int cell;
		   // Each step hides the cells it doesn't use by setting their position to -1. Cells count
		   // row by row, so 4 is the centre. Step 0 keeps 3 and 5, steps 1 to 3 keep 1, 3, 5 and
		   // 7, and batting assist keeps only 4 in both. Step 4 keeps 1, 3, 4, 5 and 7, steps 5
		   // and 6 keep 4, and step 7 hides all.
		   switch(screen.controlsStep) {
		   case 0:
		      for(int i = 8; i >= 0; --i) {
		         cell = 8 - i;
		         boolean visible = false;
		         if(GameplayScreen.battingAssist) {
		            switch(cell) {
		            case 4:
		               visible = true;
		               break;
		            default:
		               visible = false;
		            }
		         } else {
		            switch(cell) {
		            case 3:
		            case 5:
		               visible = true;
		               break;
		            default:
		               visible = false;
		            }
		         }

		         if(!visible) {
		            cellX[cell] = -1;
		            cellY[cell] = -1;
		         }
		      }
		      break;
		   case 1:
		   case 2:
		   case 3:
		      for(int i = 8; i >= 0; --i) {
		         cell = 8 - i;
		         boolean visible = false;
		         if(GameplayScreen.battingAssist) {
		            switch(cell) {
		            case 4:
		               visible = true;
		               break;
		            default:
		               visible = false;
		            }
		         } else {
		            switch(cell) {
		            case 1:
		            case 3:
		            case 5:
		            case 7:
		               visible = true;
		               break;
		            default:
		               visible = false;
		            }
		         }

		         if(!visible) {
		        	 cellX[cell] = -1;
		        	 cellY[cell] = -1;
		         }
		      }
		      break;
		   case 4:
		      for(int i = 8; i >= 0; --i) {
		         cell = 8 - i;
		         boolean visible = false;
		         switch(cell) {
		         case 1:
		         case 3:
		         case 4:
		         case 5:
		         case 7:
		            visible = true;
		            break;
		         default:
		            visible = false;
		         }

		         if(!visible) {
		        	 cellX[cell] = -1;
		        	 cellY[cell] = -1;
		         }
		      }
		      break;
		   case 5:
		   case 6:
		      for(int i = 8; i >= 0; --i) {
		         cell = 8 - i;
		         boolean visible = false;
		         switch(cell) {
		         case 4:
		            visible = true;
		            break;
		         default:
		            break;
		         }

		         if(!visible) {
		            cellX[cell] = -1;
		            cellY[cell] = -1;
		         }
		      }
		      break;
		   case 7:
		      for(int i = 8; i >= 0; --i) {
		         cellX[i] = -1;
		         cellY[i] = -1;
		      }
		      break;
		   default:
		      break;
		   }

		   screen.keyGridImage.setFilter(0);
		   int drawX = 0;

		   // The kept cells are drawn again from the same columns with filter 0. drawX ends at
		   // nine cells, the column of the tenth cell, which is then used for the hint.
		   for(int i = 8; i >= 0; --i) {
		      cell = 8 - i;
		      if(cellX[cell] != -1 && cellY[cell] != -1) {
		         Game.graphics.drawRegion(screen.keyGridImage, cellX[cell], cellY[cell], drawX, 0, cellWidth, cellHeight, 0, 1);
		      }

		      drawX += cellWidth;
		   }

		   if(screen.controlsStep != 0 && screen.controlsStep != 1 && screen.controlsStep != 2 && screen.controlsStep != 3) {
		      if(screen.controlsStep == 4) {
		         // In step 4 the current move picks the hinted cell and a 5-pixel nudge for the
		         // runner: move 1 goes up to cell 1, 2 left to cell 3, 5 right to cell 5, and 6
		         // down to cell 7.
		         switch(screen.moveSequence[screen.moveIndex]) {
		         case -1:
		        	 screen.keyHintCell = -1;
		            break;
		         case 1:
		        	 screen.keyHintCell = 1;
		            offsetY = -5;
		            break;
		         case 2:
		        	 screen.keyHintCell = 3;
		            offsetX = -5;
		            break;
		         case 5:
		        	 screen.keyHintCell = 5;
		            offsetX = 5;
		            break;
		         case 6:
		        	 screen.keyHintCell = 7;
		            offsetY = 5;
		            break;
		         case 8:
		            // Move 8 sets the runner's flag the first time. It then places frame 0 of
		            // animation 1 centred on the stage origin plus the runner's anchor, by taking
		            // off half the frame's width and height.
		            if(!screen.game.runner.flag) {
		               screen.game.runner.flag = true;
		               Rect bounds = screen.game.runner.anim.getFrameRect(1, 0);
		               screen.game.runner.anim.setFrame(1, 0, screen.game.stage.originPoint.x + screen.game.runner.anchor.x - (bounds.width >> 1), screen.game.stage.originPoint.y + screen.game.runner.anchor.y - (bounds.height >> 1));
		            }
		            screen.keyHintCell = 4;
		            break;
		         default:
		            break;
		         }
		      } else if(screen.controlsStep == 5) {
		         // In steps 5 and 6 no hint shows for the first 3000 of controlsStepTime. After
		         // that the meters stop and the centre cell is hinted, and at 5000 the next step
		         // starts through state 10.
		         screen.keyHintCell = -1;
		         if(screen.controlsStepTime >= 3000) {
		        	 screen.bowlingMeters.setActive(false);
		        	 screen.keyHintCell = 4;
		            if(screen.controlsStepTime >= 5000) {
		            	screen.moveIndex = 0;
		            	screen.controlsStep = 6;
		            	screen.bowlingMeters.setFrame(2, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		               nextState = 10;
		            }
		         }
		      } else if(screen.controlsStep == 6) {
		         screen.keyHintCell = -1;
		         if(screen.controlsStepTime >= 3000) {
		        	 screen.bowlingMeters.setActive(false);
		        	 screen.keyHintCell = 4;
		            if(screen.controlsStepTime >= 5000) {
		            	screen.keyHintCell = -1;
		            	screen.moveIndex = 0;
		            	screen.controlsStep = 7;
		               nextState = 10;
		            }
		         }
		      } else if(screen.controlsStep == 7 && screen.scoreTracker.ball.position.y < screen.scoreTracker.limit) {
		         nextState = 1;
		         screen.idleTime = 0L;
		         GameplayScreen.autoPlay = false;
		      }
		   } else {
		      // Steps 0 to 3 map the current move to its key's cell. Moves 1, 5, 8 and 11 give
		      // cell 5; 2, 4, 9 and 10 give cell 3; 3 and 6 give cell 7; 7 gives cell 1; 0 gives
		      // no hint.
		      switch(screen.moveSequence[screen.moveIndex]) {
		      case 0:
		    	  screen.keyHintCell = -1;
		         break;
		      case 1:
		      case 5:
		      case 8:
		      case 11:
		    	  screen.keyHintCell = 5;
		         break;
		      case 2:
		      case 4:
		      case 9:
		      case 10:
		    	  screen.keyHintCell = 3;
		         break;
		      case 3:
		      case 6:
		    	  screen.keyHintCell = 7;
		         break;
		      case 7:
		    	  screen.keyHintCell = 1;
		         break;
		      default:
		         break;
		      }

		      // With batting assist, every non-zero move hints the centre cell instead.
		      if(GameplayScreen.battingAssist && screen.moveSequence[screen.moveIndex] != 0) {
		    	  screen.keyHintCell = 4;
		      }
		   }

		   // stepTimer adds frame on each call. The hint overlay from the tenth column is drawn
		   // only on the call where the sum reaches 1024, and then the sum restarts, so the hint
		   // flashes.
		   screen.stepTimer += frame;
		   if(screen.keyHintCell < 9 && screen.stepTimer >= 1024) {
		      screen.stepTimer = 0;
		      if(screen.keyHintCell != -1 && cellX[screen.keyHintCell] != -1 && cellY[screen.keyHintCell] != -1) {
		         Game.graphics.drawRegion(screen.keyGridImage, cellX[screen.keyHintCell], cellY[screen.keyHintCell], drawX, 0, cellWidth, cellHeight, 0, 1);
		      }
		   }

		   // Step 0 plays the pitcher through moveSequence. When a move's animation completes, the
		   // index advances and the pitcher spawns with the next move. The spawn point is the
		   // stage start point, or the pitcher's own position for moves 10 and 11.
		   if(screen.controlsStep == 0) {
		      screen.game.pitcher.anim.advance(deltaTime, screen.moveSequence[screen.moveIndex]);
		      screen.game.pitcher.anim.draw(screen.moveSequence[screen.moveIndex]);
		      if(screen.game.pitcher.anim.isComplete(screen.moveSequence[screen.moveIndex])) {
		         Point spawn;
		         if(screen.moveSequence[screen.moveIndex] != 11 && screen.moveSequence[screen.moveIndex] != 10) {
		            spawn = new Point();
		            spawn.copyFrom(GameCore.spawnPoint);
		            spawn.copyFrom(screen.game.stage.startPoint);
		         } else {
		            spawn = screen.game.pitcher.getPosition();
		         }

		         ++screen.moveIndex;
		         // Past the end of the sequence the index stays on the last move; step 0 then
		         // resets it and its timers and moves on to step 1.
		         if(screen.moveIndex >= screen.moveSequence.length) {
		        	 screen.moveIndex = screen.moveSequence.length - 1;
		            if(screen.controlsStep <= 0) {
		            	screen.moveIndex = 0;
		            	screen.controlsStepTime = 0;
		            	screen.stepTimer = 0;
		            	screen.controlsStep++;
		               nextState = 10;
		            }
		         }

		         screen.game.pitcher.spawn(0, spawn, spawn, 2, screen.moveSequence[screen.moveIndex], 0);
		      }
		   } else if(screen.controlsStep != 1 && screen.controlsStep != 2 && screen.controlsStep != 3) {
		      if(screen.controlsStep == 4) {
		         // Every 300 of controlsStepTime, the runner's anchor moves by the nudge and the
		         // next move comes up; for example, move 5 adds 5 to x. Until move 8 sets the
		         // flag, animation 0 follows the anchor; afterwards animation 1 plays in place.
		         if(screen.keyHintCell < 9) {
		            if(screen.controlsStepTime >= 300) {
		            	screen.game.runner.anchor.x += offsetX;
		            	screen.game.runner.anchor.y += offsetY;
		            	screen.controlsStepTime = 0;
		            	screen.moveIndex++;
		            }

		            if(!screen.game.runner.flag) {
		               Rect bounds = screen.game.runner.anim.getFrameRect(0, screen.game.runner.anim.getFrame(0));
		               screen.game.runner.anim.moveTo(0, screen.game.stage.anchorPoint.x + screen.game.runner.anchor.x - (bounds.width >> 1), screen.game.stage.anchorPoint.y + screen.game.runner.anchor.y - (bounds.height >> 1));
		               screen.game.runner.anim.advance(deltaTime, 0);
		            } else {
		               screen.game.runner.anim.advance(deltaTime, 1);
		            }

		            // After the last move, step 5 begins with the line meter restarted.
		            if(screen.moveIndex >= screen.moveSequence.length) {
		            	screen.moveIndex = 0;
		            	screen.controlsStep = 5;
		            	screen.bowlingMeters.setFrame(1, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		               nextState = 10;
		            }
		         }

		         screen.game.runner.advance();
		      } else if(screen.controlsStep == 5) {
		         // The line meter in step 5 wraps lineMeterStep past 4, so it cycles 0 to 4
		         // whatever the bowler.
		         screen.bowlingMeters.advance(deltaTime, 1);
		         if(screen.bowlingMeters.isComplete(1)) {
		        	 GameplayScreen.lineMeterStep++;
		            if(GameplayScreen.lineMeterStep > 4) {
		            	GameplayScreen.lineMeterStep = 0;
		            }

		            screen.bowlingMeters.setFrame(1, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		         }
		      } else if(screen.controlsStep == 6) {
		         screen.bowlingMeters.advance(deltaTime, 2);
		         screen.bowlingMeters.draw(2);
		         screen.drawSpeedometer();
		         if(screen.bowlingMeters.isComplete(2)) {
		        	 screen.bowlingMeters.setFrame(2, 0, screen.meterAnchor.x, screen.meterAnchor.y);
		         }
		      } else if(screen.controlsStep == 7) {
		         screen.scoreTracker.ball.tick(frame);
		         screen.scoreTracker.ball.draw(Game.graphics);
		      }
		   } else {
		      // Steps 1 to 3 replay the pitcher's sequence in the same way. At the end, steps 1
		      // and 2 move on to the next step, and step 3 hands over to state 1 with autoPlay
		      // off.
		      screen.game.pitcher.anim.advance(deltaTime, screen.moveSequence[screen.moveIndex]);
		      screen.game.pitcher.anim.draw(screen.moveSequence[screen.moveIndex]);
		      if(screen.game.pitcher.anim.isComplete(screen.moveSequence[screen.moveIndex])) {
		         Point spawn;
		         if(screen.moveSequence[screen.moveIndex] != 11 && screen.moveSequence[screen.moveIndex] != 10) {
		            spawn = new Point();
		            spawn.copyFrom(GameCore.spawnPoint);
		            spawn.copyFrom(screen.game.stage.startPoint);
		         } else {
		            spawn = screen.game.pitcher.getPosition();
		         }

		         ++screen.moveIndex;
		         if(screen.moveIndex >= screen.moveSequence.length) {
		        	 screen.moveIndex = screen.moveSequence.length - 1;
		            if(screen.controlsStep < 3) {
		            	screen.moveIndex = 0;
		            	screen.controlsStepTime = 0;
		            	screen.stepTimer = 0;
		            	screen.controlsStep++;
		               nextState = 10;
		            } else {
		               nextState = 1;
		               screen.idleTime = 0L;
		               GameplayScreen.autoPlay = false;
		            }
		         }

		         screen.game.pitcher.spawn(0, spawn, spawn, 2, screen.moveSequence[screen.moveIndex], 0);
		      }

		      screen.game.runner.anim.advance(deltaTime, 1);
		      screen.game.runner.anim.draw(1);
		      // Alongside the moves, the line meter runs until lineMeterStep reaches
		      // pitchLimits.lineStop. The speed meter then runs until its frame reaches speedStop,
		      // where it is stopped.
		      if(GameplayScreen.lineMeterStep < screen.pitchLimits.lineStop) {
		    	  screen.bowlingMeters.advance(deltaTime, 1);
		         if(screen.bowlingMeters.isComplete(1)) {
		        	 GameplayScreen.lineMeterStep++;
		            if(GameplayScreen.lineMeterStep > 4) {
		            	GameplayScreen.lineMeterStep = 0;
		            }
		         }
		      } else {
		    	  screen.bowlingMeters.setFrame(2, screen.bowlingMeters.getFrame(2), screen.meterAnchor.x, screen.meterAnchor.y);
		         if(screen.bowlingMeters.getFrame(2) < screen.pitchLimits.speedStop) {
		        	 screen.bowlingMeters.advance(deltaTime, 2);
		         } else {
		        	 screen.bowlingMeters.setActive(false);
		         }

		         screen.bowlingMeters.draw(2);
		         screen.drawSpeedometer();
		      }

		      // Each non-zero move shows string 266 plus the move number, centred in hintRect; for
		      // example, move 3 shows entry 269. Otherwise the message box draws below.
		      if(screen.moveSequence[screen.moveIndex] != 0) {
		         Game.messageBox.setPosition(0);
		         hintDrawn = true;
		         byte[] hintBytes = Game.strings[266 + screen.moveSequence[screen.moveIndex]].getBytes();
		         Game.setFontClip(Game.font, hintRect);
		         Game.setFontStyle(Game.font, 4, -1);
		         Game.font.drawText(Game.graphics, 0, 0, hintBytes, 0, TextFont.HCENTER | TextFont.VCENTER);
		      }
		   }

		   if(!hintDrawn) {
		      Game.messageBox.draw(Game.graphics);
		   }

		   // The state change is applied last, after this frame has been fully drawn.
		   if(nextState != -1) {
		      screen.enterState(nextState);
		   }
		}

}
