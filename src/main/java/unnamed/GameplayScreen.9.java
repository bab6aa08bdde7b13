package unnamed;

public class GameplayScreen extends BaseScreen {

    public static ListMenu canvas;
    public static GameCore game;

    static GameData board;

    static Rect panelBounds;
    static Image iconAtlas;
    Point leadMarker;
    Point lapMarker;
    Game dataReader;
    byte[] maskData;
    boolean forceRescan = false;
    public static boolean paused;
    boolean active;
    Point scrollPos;
    long holdTime;
    long elapsedTime;
    int frameIndex;
    Animation fireAnim;
    Image arrowIcon;
    public static int currentMenu;
    boolean pendingAction = false;
    public int hoverIndex = 0;
    byte cursorIndex;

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

    int count;
    int pitchY;

    public String getStatusText(int fixture) {
        String text = "";
        switch(Game.matchData.fixtures[fixture].outcome) {
        case 0:
            text = Game.texts[221 + Game.teamTwo];
            break;
        case 1:
            if(Game.matchType == 0 && Game.gameMode == 1) {
                text = "Match Draw";
            } else {
                text = Game.texts[158];
            }
            break;
        case 2:
            text = Game.texts[221 + Game.teamOne];
        }

        return text;
    }

    // Picks the next bowler (randomly or from the menu selection) and moves him up the bowling order.
    private void chooseSwapTarget() {
        int chosen = 0;
        int maxOvers = Game.overLimit * 2 / 10;
        if(Game.matchType == 0 && Game.gameMode == 1) {
            maxOvers = Game.altOverLimit >> 1;
        }

        int attempts = 0;
        boolean found = false;
        while(!found) {
            ++attempts;
            if(this.forceRescan) {
                int candidate = 0;
                if(Game.overLimit >> 2 > game.innings.oversBowled) {
                    if(board.scorecard.currentBowler == 0) {
                        candidate = 1;
                    }
                } else {
                    candidate = Game.randomBetween(0, board.scorecard.bowlerCount - 1);
                }

                if(board.scorecard.bowlers[candidate].playerId != -1 && candidate != board.scorecard.currentBowler && board.scorecard.bowlers[candidate].ballsBowled / game.innings.ballsPerOver < maxOvers) {
                    chosen = candidate;
                    found = true;
                }
            } else {
                int eligible = 0;

                for(int i = board.scorecard.bowlerCount - 1; i >= 0; --i) {
                    int candidate = board.scorecard.bowlerCount - 1 - i;
                    if(board.scorecard.bowlers[candidate].playerId != -1 && candidate != board.scorecard.currentBowler && board.scorecard.bowlers[candidate].ballsBowled / game.innings.ballsPerOver < maxOvers) {
                        if(eligible == canvas.menus[currentMenu].selectedIndex) {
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
            if(swapFrom == -1 && (board.scorecard.bowlers[bowler].ballsBowled == 0 || bowler == chosen) && bowler != board.scorecard.currentBowler && board.scorecard.bowlers[bowler].ballsBowled / game.innings.ballsPerOver < maxOvers) {
                swapFrom = position;
            }

            if(swapTo == -1 && bowler == chosen) {
                swapTo = position;
            }

            if(swapFrom != -1 && swapTo != -1) {
                break;
            }
        }

        dataReader.swapEntries(board.scorecard.bowlingOrder, swapFrom, swapTo);
        game.innings.setBowler(chosen);
        if(this.pendingAction) {
            game.advance(1);
            game.innings.bowlerChanged = true;
            this.pendingAction = false;
        }

        board.refreshLineup(game.innings.strikerIndex, game.innings.nonStrikerIndex, game.innings.bowlerIndex);
    }

    public void chooseRandomTarget() {
        boolean found = false;
        int target = board.scorecard.currentBowler + 1;
        int maxOvers = Game.overLimit * 2 / 10;
        if(Game.matchType == 0 && Game.gameMode == 1) {
            maxOvers = Game.altOverLimit >> 1;
        }

        int attempts = 0;

        while(!found) {
            ++attempts;

            int candidate;
            do {
                if(Game.overLimit >> 2 > game.innings.oversBowled) {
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

            if(board.scorecard.bowlers[target].ballsBowled / game.innings.ballsPerOver < maxOvers) {
                found = true;
            }

            if(attempts >= board.scorecard.bowlerCount) {
                found = true;
            }
        }

        game.innings.setBowler(target);
        board.refreshLineup(game.innings.strikerIndex, game.innings.nonStrikerIndex, game.innings.bowlerIndex);
    }

    void prepareSlot(int slot) {
        if(slot == -1) {
            return;
        }
        int value = canvas.items[canvas.menus[slot].selectedIndex].value;
    }

    public static void launch(int slot, int team) {
        Game.launchMode = 0;
        if(Game.matchType == 0 && Game.gameMode == 1) {
            Game.launchMode = 2;
        }

        game.startMatch(team, slot, Game.launchMode);
    }

    public int getNextLap() {
        return hoverIndex + 1;
    }

    public static void setPaused2(boolean val) {
        paused = val;
        game.setPaused(paused);
    }

    void resetScroll() {
        if(this.maskData != null) {
            this.maskData = null;
        }

        this.frameIndex = 0;
        this.holdTime = 0L;
        this.elapsedTime = 0L;
    }

    // Starts a new ticker message just off the right edge of the screen.
    void setScrollBuffer(byte[] message) {
        if(message != null) {
            this.maskData = message;
            this.frameIndex = Game.font.stringWidth(this.maskData, this.cursorIndex);
            this.scrollPos.x = Game.screenWidth + this.frameIndex;
            this.holdTime = 0L;
            this.elapsedTime = 0L;
        }

    }

    void loadScrollBuffer() {
        if(this.maskData == null && this.elapsedTime == 0L) {
            if(this.maskData == null) {
                this.maskData = game.innings.nextMessage(64);
            }

            if(this.maskData == null) {
                this.maskData = game.innings.nextMessage(128);
            }

            this.setScrollBuffer(this.maskData);
        }

    }

    void drawOverlay(long delta) {
        Game.beginFrame();
        if(this.active) {
            Rect band = new Rect();
            byte fontId = ListMenu.fontB;
            Game.setFontStyle(Game.font, 4);
            int lineHeight = Game.font.lineHeight(fontId);
            band.set(0, panelBounds.y, Game.screenWidth, panelBounds.height);
            if(Game.showDivider) {
                Game.graphics.fillRect(0, band.y - 1, Game.screenWidth, 1, -16777216, true);
            }

            Game.graphics.fillArea(band, -16755589, true);
            Game.graphics.drawRegion(iconAtlas, 0, panelBounds.y, 0, 0, iconAtlas.getWidth(), iconAtlas.getHeight(), 0, 1);
            int badgeWidth = 0;
            if(game.innings.battingTeam == 0) {
                badgeWidth = Game.firstBadge.width;
            } else if(game.innings.battingTeam == 1) {
                badgeWidth = Game.secondBadge.width;
            }

            int teamX = panelBounds.x + (badgeWidth >> 2 << 1);
            int textY = panelBounds.y + (panelBounds.height - lineHeight >> 1);
            Game.font.stringWidth("AUS".getBytes(), fontId);
            int scoreWidth = Game.font.stringWidth("999  ".getBytes(), fontId);
            int wicketsWidth = Game.font.stringWidth("10".getBytes(), fontId);
            int oversWidth = Game.font.stringWidth("OVER: 99.9".getBytes(), fontId);
            this.scrollPos.y = textY;
            byte[] teamName = Game.texts[game.innings.battingTeam + 221].getBytes();
            Game.font.drawBytes(Game.graphics, teamX, textY, teamName, 0, 8);
            Game.setFontStyle(Game.font, 8);
            String score;
            if((game.innings.flags & 4096) != 4096) {
                score = (new StringBuffer()).append(game.innings.runs()).toString();
            } else {
                score = (new StringBuffer()).append(game.innings.inningsRuns((Display2.inningsTotal >> 1) - 1)).toString();
                if(Game.matchType == 0 && Game.gameMode == 1 && game.innings.inningsIndex <= 1) {
                    score = (new StringBuffer()).append(game.innings.runs() + game.innings.carriedRuns()).toString();
                }
            }

            byte[] scoreBytes = score.getBytes();
            int digitWidth = Game.font.stringWidth("9".getBytes(), fontId);
            int scoreX = (iconAtlas.width >> 1) + ((iconAtlas.width >> 1) - (scoreWidth + wicketsWidth) >> 1) - digitWidth;
            Rect scoreClip = new Rect();
            scoreClip.set(scoreX, textY, scoreWidth, lineHeight);
            Game.setFontClip(Game.font, scoreClip);
            Game.font.drawBytes(Game.graphics, 0, 0, scoreBytes, 0, 16);
            Game.setFontStyle(Game.font, Game.defaultFontStyle);
            String wickets;
            if(game.innings.wickets() < 10) {
                wickets = (new StringBuffer("/")).append(game.innings.wickets()).toString();
            } else {
                wickets = "";
            }

            byte[] wicketsBytes = wickets.getBytes();
            Game.font.drawBytes(Game.graphics, scoreX + (scoreWidth + 1), textY, wicketsBytes, 0, 8);
            Game.setFontStyle(Game.font, 5);
            String overs;
            if(game.innings.ballsInOver() > 0) {
                overs = (new StringBuffer("OVRS: ")).append(game.innings.overs()).append(".").append(game.innings.ballsInOver()).toString();
            } else {
                overs = (new StringBuffer("OVRS: ")).append(game.innings.overs()).toString();
            }

            byte[] oversBytes = overs.getBytes();
            int oversX = iconAtlas.width + (wicketsWidth >> 1);
            Game.font.drawBytes(Game.graphics, oversX, textY + 5, oversBytes, 0, 8);
            int labelX = Game.screenWidth - oversWidth >> 1;
            if(this.maskData != null) {
                // Slide the ticker in, then blink it until its time runs out.
                int step = this.frameIndex >> 3;
                Game.setFontStyle(Game.font, 5);
                this.elapsedTime += delta;
                if(this.elapsedTime <= 6000L) {
                    if(this.scrollPos.x > Game.screenWidth - this.frameIndex) {
                        this.scrollPos.x -= step;
                        Game.font.drawBytes(Game.graphics, this.scrollPos.x, this.scrollPos.y + 5, this.maskData, 0, 8);
                    } else {
                        this.holdTime += delta;
                        if(this.holdTime <= 500L) {
                            Game.font.drawBytes(Game.graphics, this.scrollPos.x, this.scrollPos.y + 5, this.maskData, 0, 8);
                        } else if(this.holdTime >= 1000L) {
                            this.holdTime = 0L;
                        }
                    }
                } else {
                    this.maskData = null;
                }
            } else {
                this.drawTargetLabel(labelX, textY + 5, fontId);
            }

            band.set(panelBounds.x, panelBounds.y + panelBounds.height, panelBounds.width, Game.screenHeight - (panelBounds.y + panelBounds.height));
            Game.graphics.fillArea(band, -16777216, true);
        }
    }

    public void drawTargetLabel(int x, int y, byte fontId) {
        Game.setFontStyle(Game.font, 5);
        if(game.innings.inningsIndex > 0 && game.innings.inningsComplete[Display2.inningsTotal - 2]) {
            String label;
            if((game.innings.flags & 4096) != 4096) {
                label = (new StringBuffer("TAR: ")).append(game.innings.opponentRuns() + 1 - game.innings.carriedRuns()).toString();
            } else if(Game.matchType == 0 && Game.gameMode == 1) {
                label = "";
                if(game.innings.inningsIndex == Display2.inningsTotal - 1) {
                    label = (new StringBuffer("TAR: ")).append(game.innings.opponentRuns() + 1 - game.innings.inningsRuns(0)).toString();
                }
            } else {
                label = (new StringBuffer("TAR: ")).append(game.innings.opponentRuns() + 1).toString();
            }

            byte[] labelBytes = label.getBytes();
            Game.font.drawBytes(Game.graphics, x + 65, y, labelBytes, 0, 8);
            return;
        }

        if(Game.matchType == 0 && Game.gameMode == 1 && game.innings.inningsIndex > 0 && this.maskData == null && game.innings.inningsIndex > 0) {
            int ownRuns;
            if((game.innings.flags & 2048) != 2048) {
                ownRuns = game.innings.runs() + game.innings.carriedRuns();
            } else {
                ownRuns = game.innings.carriedRuns();
            }

            String label;
            if(game.innings.opponentRuns() == ownRuns) {
                label = "SCORES LEVEL";
            } else if(game.innings.opponentRuns() > ownRuns) {
                label = (new StringBuffer("TRAIL BY: ")).append(game.innings.opponentRuns() - ownRuns).toString();
            } else {
                label = (new StringBuffer("LEAD BY: ")).append(ownRuns - game.innings.opponentRuns()).toString();
            }

            byte[] labelBytes = label.getBytes();
            Game.font.drawBytes(Game.graphics, x + 50 + 20, y, labelBytes, 0, 8);
        }

    }

    public void drawLapMarkers(long tick) {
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
            int frame = Game.randomBelow(3);
            int leftX = Game.randomBelow(area.width);
            int markerY = area.y + Game.randomBelow(area.height);
            if(tick % interval == 0L) {
                Game.graphics.drawRegion(this.arrowIcon, leftX, markerY, frame * size, 0, size, size, 0, 1);
                int rightX = Game.screenWidth - area.width + Game.randomBelow(area.width);
                Game.graphics.drawRegion(this.arrowIcon, rightX, markerY, frame * size, 0, size, size, 0, 1);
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

        Rect frame = this.fireAnim.frameRect(2, 0);
        Point origin = this.fireAnim.framePosition(2);
        clip.set(origin.x, origin.y + frame.height - 16, 55, 19);
        Game.setFontStyle(Game.font, 4);
        Game.setFontClip(Game.font, clip);
        Game.font.drawBytes(Game.graphics, 0, 0, (new StringBuffer()).append(baseSpeed + 5 * this.fireAnim.currentFrame(2)).append("KPH").toString().getBytes(), 0, 34);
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
        int battingTeam = game.innings.battingTeam;

        for(int i = board.scorecard.batterCount - 1; i >= 0; --i) {
            if(board.scorecard.batters[i].runs >= bestRuns) {
                bestRuns = board.scorecard.batters[i].runs;
                topBatter = board.scorecard.batters[i].playerId;
            }
        }

        int bowlingTeam = game.innings.bowlingTeam;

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
        Game.starTeamA = board.starTeamA;
        Game.starPlayerA = board.starPlayerA;
        Game.starTeamB = board.starTeamB;
        Game.starPlayerB = board.starPlayerB;
        Game.starRunsA = board.starRunsA;
        Game.starWicketsA = board.starWicketsA;
        Game.starRunsB = board.starRunsB;
        Game.starWicketsB = board.starWicketsB;
        if(Game.gameMode != 0 && Game.gameMode != 2 && Game.gameMode != 0) {
            ValueList firstStar = new ValueList(3);
            ValueList secondStar = new ValueList(3);
            firstStar.add(board.starPlayerA);
            firstStar.add(board.starRunsA);
            firstStar.add(board.starWicketsA);
            secondStar.add(board.starPlayerB);
            secondStar.add(board.starRunsB);
            secondStar.add(board.starWicketsB);
            Game.matchData.saveStars(firstStar, secondStar);
        }

        if((game.innings.flags & 4096) == 4096) {
            if(!game.innings.isState((short)1) && !game.innings.isState((short)2)) {
                if(board.starPlayerB == -1) {
                    if(game.state == 1) {
                        board.starPlayerB = topBatter;
                    } else {
                        board.starPlayerB = topBowler;
                    }
                }

                board.awardTeam = Game.teamTwo;
                board.awardPlayer = board.starPlayerB;
            } else {
                if(board.starPlayerA == -1) {
                    if(game.state == 1) {
                        board.starPlayerA = topBowler;
                    } else {
                        board.starPlayerA = topBatter;
                    }
                }

                board.awardTeam = Game.teamOne;
                board.awardPlayer = board.starPlayerA;
            }

            Game.starTeamA = -1;
            Game.starPlayerA = -1;
            Game.starTeamB = -1;
            Game.starPlayerB = -1;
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

    static void applyToInstance(GameplayScreen screen, int mode, boolean flag) {
        screen.setMode(mode, flag);
    }

}
