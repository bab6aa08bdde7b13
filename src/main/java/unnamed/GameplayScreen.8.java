package unnamed;

public class GameplayScreen extends BaseScreen {
    Game gameInstance;
    public static boolean swapAiSides;
    public static boolean alternateOption;
    int selectedEntry;
    boolean confirmMode;
    boolean tossWon;
    boolean cpuStarts;
    boolean altLayout;
    public static MenuView canvas;
    static Board board;
    public static GameController game;
    public static Sprite foreground;
    int resultIndex = -1;
    boolean tieResult;
    Sprite resultTitle;
    Sprite resultTeam;
    Sprite introLeft;
    Sprite introRight;
    Sprite introBase;
    int introVariant = -1;
    int introDelay = -1;
    boolean forceRescan = false;
    public static Sprite backdrop;
    int balls;
    int extras;
    long lastTime;
    long nextTime;
    Layer panelA;
    int rightMarker = 1;
    int leftMarkerAlt = 2;
    int rightMarkerAlt = 3;
    int centerMarker = 4;
    int centerMarkerAlt = 5;
    boolean animDone = false;
    Layer panelB;
    public static int state;
    int lastMenu;
    public static int currentMenu;
    int lastIndex;
    int menuStep;
    int previousMenu;
    boolean canRestart;
    public static boolean resultShown;
    boolean introStarted;
    public ScoreOverlay scoreOverlay;
    public static boolean simulationStopped = true;
    public static int pendingAction;
    int introPose = 0;
    public static boolean limitReached = false;
    int selectedButton;
    public int selectedIndex = 0;
    boolean autoPlaying = false;
    int rank = 0;
    int level = 0;
    int bonus = 0;
    int extra = 0;

    void showScreen(int menu, boolean refresh) {
        int skipNotify = 0;
        if (menu != -1 && menu >= 0 && menu < canvas.screenCount) {
            if (menu == 0 && (state == 0 || state == 10)) {
                return;
            }
            previousMenu = GameplayScreen.currentMenu;
            if (menu != GameplayScreen.currentMenu) {
                lastIndex = GameplayScreen.currentMenu;
            }
            Pointer.pressedIndex = -1;
            GameplayScreen.currentMenu = menu;
            Game.resetFont(Game.encoder);
            Game.resetFont(Game.altEncoder);
            canvas.setScrollMode(1);
            canvas.setAlignment(0);
            canvas.setLayout((byte) 1, (byte) 0, (byte) 0);
            canvas.setColors(-2241903, -1, -1709845, -1, -16777216, -16777216);
            if (refresh) {
                canvas.rows[menu].reset();
            }
            setPaused(true);
            int headerRows = 5;
            canvas.drawMenuHeader(5, false);
            if (menu != 2 && menu != 3 && menu != 4 && menu != 15 && menu != 16) {
                Game.setFrameMode(2);
            } else {
                Game.setFrameMode(1);
            }
            switch (menu) {
                case 0:
                    Game.inputLocked = false;
                    gameInstance.sound.stopAll();
                    setPaused(true);
                    if (game.getState() == 1) {
                        int[] itemIds = {};
                        int[] itemActions = {};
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
                                if (state == 7 && (game.input.isDown(2048) || game.input.isDown(4096)) && itemIds[3] != -1) {
                                    itemIds[3] = -1;
                                    itemActions[3] = -1;
                                    removed++;
                                }
                                break;
                        }
                        if (Game.gameType == 2) {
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
                        if (game.input.hasRunner && (board.activeRow == -1 || board.activeRow == board.roster.lastRow) && itemIds[2] != -1) {
                            itemIds[2] = -1;
                            itemActions[2] = -1;
                            removed++;
                        }
                        int length = itemIds.length;
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length - removed, false);
                        canvas.setRow(menu, itemIds, itemActions, 84, -1, length, -1, -1, -1, -1);
                        canvas.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length;
                        menuMetrics();
                        for (int i = 0; i < length; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        canvas.setScroll(canvas.getListBounds().height);
                    } else {
                        int[] defaultIds = {};
                        int[] defaultActions = {};
                        int[] lateIds = {};
                        int[] lateActions = {};
                        int limit = Game.select * 10 / 100;
                        int[] itemIds;
                        int[] itemActions;
                        if (Game.mode == 0 && Game.gameType == 1) {
                            if (game.input.countA >= limit && game.input.scoreOf(game.input.secondTeam) + game.input.pendingScore() > game.input.scoreOf(game.input.firstTeam)) {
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
                        if (state == 7 && (game.input.isDown(2048) || game.input.isDown(4096)) && itemIds[1] != -1) {
                            itemIds[1] = -1;
                            itemActions[1] = -1;
                            removed++;
                        }
                        if (Game.gameType == 2) {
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
                        canvas.drawMenuHeader(length - removed, false);
                        canvas.setRow(menu, itemIds, itemActions, 84, -1, length, -1, -1, -1, -1);
                        canvas.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length;
                        menuMetrics();
                        for (int i = 0; i < length; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        canvas.setScroll(canvas.getListBounds().height);
                    }
                    scoreOverlay.stopOverlay();
                    break;
                case 1:
                    {
                        altLayout = false;
                        byte[][] labels = new byte[board.roster.count - 1][];
                        int maxDistance = Game.select * 2 / 10;
                        if (Game.mode == 0 && Game.gameType == 1) {
                            maxDistance = Game.limit >> 1;
                        }
                        int count = 0;
                        for (int i = board.roster.count - 1; i >= 0; i--) {
                            int slot = board.roster.count - 1 - i;
                            if (board.roster.slots[slot].itemId != -1 && slot != board.roster.activeSlot && board.roster.slots[slot].distance / game.input.scale < maxDistance) {
                                String suffix;
                                if (Game.items.sets[0].items[board.roster.slots[slot].itemId].hasFlag(16)) {
                                    suffix = "";
                                } else {
                                    suffix = "";
                                }
                                if (Game.items.sets[0].items[board.roster.slots[slot].itemId].hasFlag(256)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.items.sets[0].items[board.roster.slots[slot].itemId].hasFlag(128)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.items.sets[0].items[board.roster.slots[slot].itemId].hasFlag(512)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                } else if (Game.items.sets[0].items[board.roster.slots[slot].itemId].hasFlag(1024)) {
                                    suffix = new StringBuffer(String.valueOf(suffix)).append("").toString();
                                }
                                byte[] suffixBytes = suffix.getBytes();
                                int start = 0;
                                labels[count] = new byte[Game.items.sets[0].items[board.roster.slots[slot].itemId].raw.length + suffixBytes.length];
                                gameInstance.copyBytes(labels[count], Game.items.sets[0].items[board.roster.slots[slot].itemId].raw, 0);
                                int offset = 0 + Game.items.sets[0].items[board.roster.slots[slot].itemId].raw.length;
                                gameInstance.copyBytes(labels[count++], suffixBytes, offset);
                            }
                        }
                        int itemCount = count;
                        canvas.drawMenuHeader(itemCount, false);
                        canvas.setRow(menu, null, null, 91, -1, itemCount, 9, -1, -1, -1);
                        canvas.setRowItems(menu, null, itemCount);
                        itemList.visibleItems = itemCount;
                        menuMetrics();
                        for (int i = 0; i < itemCount; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = itemCount;
                        canvas.setExItems(labels);
                        break;
                    }
                case 2:
                    {
                        backdrop.loadFrame(47104, null);
                        Game.hintsVisible = false;
                        altLayout = false;
                        Game.overlay.setActive(false);
                        canvas.setLayout((byte) 1, (byte) 0, (byte) 3);
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (lastIndex == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else {
                            ScoreOverlay.touchPoints.removeAllElements();
                            leftCommand = 3;
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        canvas.setRow(menu, null, null, 86, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        buttonsMenu();
                        break;
                    }
                case 3:
                    {
                        backdrop.loadFrame(47104, null);
                        Game.hintsVisible = false;
                        altLayout = false;
                        Game.overlay.setActive(false);
                        if (lastMenu == 8) {
                            altLayout = false;
                        }
                        canvas.setLayout((byte) 1, (byte) 0, (byte) 3);
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (lastIndex == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else if (lastIndex == 2) {
                            leftCommand = 4;
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        canvas.setRow(menu, null, null, 87, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        buttonsMenu();
                        break;
                    }
                case 4:
                    {
                        backdrop.loadFrame(47104, null);
                        altLayout = false;
                        Game.overlay.setActive(false);
                        canvas.setLayout((byte) 1, (byte) 0, (byte) 3);
                        if (lastMenu == 8) {
                            altLayout = false;
                        }
                        int leftCommand = -1;
                        int rightCommand = -1;
                        int leftLabel = -1;
                        int rightLabel = -1;
                        if (altLayout) {
                            leftCommand = 20;
                            leftLabel = 2;
                        } else if (lastIndex == 8) {
                            rightCommand = 8;
                            rightLabel = 6;
                        } else if (lastIndex == 3) {
                            if (game.input.isDown(4096)) {
                                leftCommand = 12;
                            } else {
                                leftCommand = 9;
                            }
                            leftLabel = 2;
                        }
                        selectedButton = 0;
                        canvas.setRow(menu, null, null, 88, -2, 0, leftCommand, rightCommand, leftLabel, rightLabel);
                        buttonsMenu();
                        break;
                    }
                case 5:
                    {
                        int[] itemIds = {241, 242, 243, 244, 245, 246};
                        int length = itemIds.length;
                        if ((Game.gameType != 2 || Game.mode != 0 && Game.gameType == 1) && Messenger.stage != 4) {
                            itemIds[0] = -1;
                            itemIds[1] = -1;
                            itemIds[2] = -1;
                        }
                        canvas.resetScroll();
                        if (Game.gameType == 2) {
                            Rect bounds = canvas.getListBounds();
                            bounds.y -= Game.lineHeight();
                            bounds.height += Game.lineHeight();
                            canvas.setListBounds(bounds);
                            canvas.setRowItems(menu, itemIds, length);
                            canvas.setScroll(canvas.getListBounds().height);
                        }
                        canvas.setAlignment(1);
                        canvas.setRow(menu, itemIds, null, 89, -1, length, 0, 0, 1, 6);
                        buttonsMenu();
                        int choice = canvas.itemSlots[canvas.rows[GameplayScreen.currentMenu].itemIndex].itemId - 241;
                        game.selector.select(choice);
                        game.onFinish();
                        break;
                    }
                case 6:
                    {
                        if (alternateOption) {
                            Game.optionD = 52;
                        } else {
                            Game.optionD = 53;
                        }
                        int[] itemIds = {Game.optionA, Game.optionB, Game.optionC, Game.optionD};
                        int length = itemIds.length;
                        if (!GameCanvas.extraOptionEnabled) {
                            itemIds[2] = -1;
                            length--;
                        }
                        if (game.input.secondSide == Game.pl) {
                            itemIds[3] = -1;
                            length--;
                        }
                        int backCommand = 6;
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length, false);
                        canvas.setRow(menu, itemIds, null, 74, -1, length, 6, 0, -1, 6);
                        canvas.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        menuMetrics();
                        for (int i = 0; i < length; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 7:
                    {
                        Game.overlay.setActive(false);
                        int returnMenu = 0;
                        if (lastIndex != -1) {
                            returnMenu = lastIndex;
                        }
                        byte[] message = Game.labels[124].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 2;
                        canvas.messageBounds.y -= 20;
                        canvas.setMessage(message, 2);
                        canvas.setRow(menu, null, null, 90, -2, 0, 10, returnMenu, 3, 4);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 8:
                    {
                        altLayout = false;
                        int[] itemIds = {31, 32, 33, 248};
                        int[] itemActions = {2, 3, 4, 23};
                        int length = itemIds.length;
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length, false);
                        scoreOverlay.startOverlay();
                        canvas.setRow(menu, itemIds, itemActions, 85, -1, length, -1, 0, -1, 6);
                        canvas.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        menuMetrics();
                        for (int i = 0; i < length; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        canvas.setScroll(canvas.getListBounds().height);
                        break;
                    }
                case 9:
                    canvas.setRow(menu, null, null, -1, -1, 0, -1, -1, -1, -1);
                    setPaused(false);
                    Game.timer.reset();
                    Game.overlay.setBounds(0, Game.baseY - Game.lineHeight(), Game.baseX, Game.lineHeight());
                    Game.overlay.setActive(true);
                    skipNotify = 1;
                    if (lastIndex == 0) {
                        lastIndex = -1;
                        GameplayScreen.currentMenu = -1;
                        break;
                    }
                    if (lastIndex == 17) {
                        lastIndex = -1;
                        GameplayScreen.currentMenu = -1;
                        reset();
                        if (!game.input.locked) {
                            if (game.input.countA == 0 && game.input.countB == 0 && game.input.countC == 0) {
                                if (game.input.firstSide == Game.pl) {
                                    balls = 0;
                                } else {
                                    balls = 4;
                                }
                                extras = 0;
                                enterState(10);
                                applyTrackMode(game.input.firstSide, game.input.secondSide);
                                break;
                            }
                            enterState(1);
                        }
                        break;
                    }
                    if (lastIndex == 21) {
                        lastIndex = -1;
                        GameplayScreen.currentMenu = -1;
                        enterState(8);
                        break;
                    }
                    if (lastIndex != 29 && lastIndex != 31 && lastIndex != 27 && lastIndex != 28) {
                        lastIndex = -1;
                        GameplayScreen.currentMenu = -1;
                        enterState(0);
                        break;
                    }
                    lastIndex = -1;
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
                    lastIndex = -1;
                    GameplayScreen.currentMenu = -1;
                    canvas.setRow(menu, null, null, -1, -1, 0, -1, -1, -1, -1);
                    Game.timer.reset();
                    Game.points = 0;
                    Game.cpu = 0;
                    reset();
                    Game.match.reset();
                    GameCanvas.active = true;
                    GameCanvas.transitionMode = 2;
                    gameInstance.sound.stopAll();
                    GameplayScreen.currentMenu = 10;
                    break;
                case 11:
                    {
                        if (Game.lines == null) {
                            Game.lines = new String[gameInstance.countLines(43008)];
                            gameInstance.loadLines(43008, Game.lines);
                        }
                        sendPacket(Game.lines[1].getBytes(), true, 136);
                        canvas.resetScroll();
                        canvas.setRow(menu, null, null, 75, -2, 0, -1, 0, -1, 6);
                        buttonsMenu();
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
                        if (Game.gameType == 0) {
                            nextMenu = 10;
                        } else if (Game.gameType == 1) {
                            if (Game.match.getPhase() == 3) {
                                Game.match.setPhase(3);
                                nextMenu = 13;
                            } else {
                                nextMenu = 32;
                                Game.cpl = Game.match.nextTeam();
                                if (32 == 32 && Game.match.hasNext()) {
                                    Game.match.setPhase(3);
                                    nextMenu = 13;
                                }
                            }
                        }
                        int unusedIndex = -1;
                        int setIndex;
                        if (board.homeTeam == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        int extraBytes = 5;
                        int start = 0;
                        byte[] message = new byte[5 + Game.labels[207 + board.homeTeam].length() + Game.items.sets[setIndex].items[board.homeClass].raw.length];
                        Game.clear(message);
                        gameInstance.copyBytes(message, Game.items.sets[setIndex].items[board.homeClass].raw, 0);
                        int offset = 0 + Game.items.sets[setIndex].items[board.homeClass].raw.length;
                        message[offset++] = 32;
                        message[offset++] = 40;
                        message[offset++] = 32;
                        gameInstance.copyBytes(message, Game.labels[207 + board.homeTeam].getBytes(), offset);
                        int end = offset + Game.labels[207 + board.homeTeam].length();
                        message[end++] = 32;
                        message[end++] = 41;
                        canvas.resetScroll();
                        sendPacket(message, false, 162);
                        canvas.setMessage(message, Game.encoder.keyFor(MenuView.FONT_C));
                        canvas.setRow(menu, null, null, 92, -2, 0, nextMenu, -1, 2, -1);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        if (Game.cpl != -1) {
                            Game.items.select(1, Game.cpl);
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
                            board.awayTeam = Game.cpl;
                            board.awayClass = Game.random(11);
                        }
                        int unusedIndex = -1;
                        int setIndex;
                        if (board.awayTeam == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        int extraBytes = 5;
                        int start = 0;
                        byte[] message = new byte[5 + Game.labels[207 + board.awayTeam].length() + Game.items.sets[setIndex].items[board.awayClass].raw.length];
                        Game.clear(message);
                        gameInstance.copyBytes(message, Game.items.sets[setIndex].items[board.awayClass].raw, 0);
                        int offset = 0 + Game.items.sets[setIndex].items[board.awayClass].raw.length;
                        message[offset++] = 32;
                        message[offset++] = 40;
                        message[offset++] = 32;
                        gameInstance.copyBytes(message, Game.labels[207 + board.awayTeam].getBytes(), offset);
                        int end = offset + Game.labels[207 + board.awayTeam].length();
                        message[end++] = 32;
                        message[end++] = 41;
                        canvas.resetScroll();
                        sendPacket(message, false, 162);
                        canvas.setMessage(message, Game.encoder.keyFor(MenuView.FONT_C));
                        canvas.setRow(menu, null, null, 96, -2, 0, 32, -1, 2, -1);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        break;
                    }
                case 14:
                    {
                        backdrop.loadFrame(47104, null);
                        resultShown = false;
                        tieResult = false;
                        int unusedWinner = -1;
                        int playerPoints = 0;
                        int cpuPoints = 0;
                        for (int i = 0; i < Game.match.entryCount; i++) {
                            switch (Game.match.entries[i].kind) {
                                case 0:
                                    cpuPoints += 2;
                                    break;
                                case 1:
                                    if (Game.mode == 2 && Game.gameType == 1) {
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
                            resultTitle = new Sprite();
                        }
                        if (resultTeam == null) {
                            resultTeam = new Sprite();
                        }
                        if (playerPoints == cpuPoints) {
                            if (Game.mode == 0 && Game.gameType == 1) {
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
                        if (Game.mode == 0) {
                            resultTitle.loadFrame(50176, null);
                            if (resultIndex == 1) {
                                resultTeam.loadFrame(53248, null);
                            } else if (resultIndex == 0) {
                                resultTeam.loadFrame(52224, null);
                            }
                        } else {
                            resultTitle.loadFrame(51200, null);
                            if (resultIndex == 1) {
                                resultTeam.loadFrame(53248, null);
                            } else if (resultIndex == 0) {
                                resultTeam.loadFrame(52224, null);
                            }
                        }
                        canvas.setRow(menu, null, null, 97, -2, 0, 10, -1, 2, -1);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        centerAnimation();
                        break;
                    }
                case 15:
                    {
                        ScoreOverlay.touchPoints.removeAllElements();
                        game.input.clearAll();
                        int topOffset = 37;
                        game.hud.reset();
                        Layer hudShape = game.hud.hudShape;
                        Hud hud = game.hud;
                        hudShape.setBounds(0, 0, game.hud.hudSize.x, game.hud.hudSize.y + 37);
                        game.scoreboard.reset();
                        game.scoreboard.hitMarker.place(0, 0, game.hud.hudPos.x + game.scoreboard.hitOffset.x, game.hud.hudPos.y + game.scoreboard.hitOffset.y + 37, (byte) 8);
                        game.scoreboard.ballMarker.place(1, 0, game.hud.hudPos.x + game.scoreboard.ballOffset.x, game.hud.hudPos.y + game.scoreboard.ballOffset.y + 37, (byte) 8);
                        if (Game.variant != 2 && Game.variant != 0) {
                            foreground.loadFrame(27650, null);
                        } else {
                            foreground.loadFrame(27649, null);
                        }
                        if (Game.gameType == 1 && Game.ot) {
                            showScreen(12, true);
                            break;
                        }
                        int length = new int[]{46, 47}.length;
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length, true);
                        canvas.setRow(menu, null, null, 80, -1, length, 16, -1, -1, -1);
                        canvas.setRowItems(menu, null, length);
                        Game.layoutText(Game.encoder, canvas.mainText, MenuView.FONT_B);
                        buttonsMenu();
                        int fieldWidth = game.input.field.getRect(0, 0).width;
                        int fieldHeight = game.input.field.getRect(0, 0).height;
                        int fieldX = Game.baseX - fieldWidth >> 1;
                        int fieldY = game.scoreboard.boardRect.y - game.scoreboard.boardRect.height - (fieldHeight >> 1);
                        game.input.field.setPosition(0, fieldX, fieldY);
                        int markerHeight = panelA.getRect(0, 0).height;
                        int leftX = fieldX - panelA.getRect(0, 0).width - Game.random(10);
                        int leftY = fieldY - (markerHeight >> 1) - Game.random(10);
                        int rightX = fieldX + fieldWidth + Game.randomBetween(-10, 10);
                        int rightY = leftY - Game.randomBetween(-10, 10);
                        int centerX = Game.baseX - panelA.getRect(centerMarker, 0).width >> 1;
                        int centerY = Game.baseY - panelA.getRect(centerMarker, 0).height - canvas.getListBounds().height >> 1;
                        if (Game.baseY > 300) {
                            int tallScreenShift = 31;
                            centerY -= 31;
                        }
                        panelA.setBounds(0, 0, leftX, leftY);
                        panelA.setBounds(rightMarker, 0, rightX, rightY);
                        panelA.setBounds(leftMarkerAlt, 0, leftX, leftY);
                        panelA.setBounds(rightMarkerAlt, 0, rightX, rightY);
                        panelA.setBounds(centerMarker, 0, centerX, centerY);
                        panelA.setBounds(centerMarkerAlt, 0, centerX, centerY);
                        panelA.setVisible(false);
                        panelA.setEnabled(true);
                        animDone = false;
                        animDone = false;
                        break;
                    }
                case 16:
                    {
                        animDone = false;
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
                                    if (GameCanvas.sizeReady) {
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
                            canvas.resetScroll();
                            canvas.drawMenuHeader(length, true);
                            canvas.setRow(menu, null, null, 81, -1, length, 17, -1, -1, -1);
                            canvas.setRowItems(menu, null, length);
                            Game.setFontSize(Game.encoder, 4);
                            buttonsMenu();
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
                        game.input.setFirst(Game.firstSide);
                        game.input.setSecond(Game.secondSide);
                        byte[] message = new StringBuffer(String.valueOf(Game.labels[207 + Game.cpl])).append(" ").append(Game.labels[labelId])
                                .toString().getBytes();
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length, true);
                        sendPacket(message, false, 162);
                        Game.setFontSize(Game.encoder, 4);
                        canvas.setRow(menu, null, null, 82, -2, 0, 17, -1, 2, -1);
                        buttonsMenu();
                        break;
                    }
                case 17:
                    {
                        int playerLabel = Game.pl + 207;
                        int cpuLabel = Game.cpl + 207;
                        int unusedLabel = -1;
                        byte[] message = new StringBuffer(String.valueOf(Game.labels[playerLabel])).append("").append(Game.labels[cpuLabel])
                                .toString().getBytes();
                        canvas.setListBounds(Game.textBounds);
                        canvas.setLayout((byte) 1, (byte) 0, (byte) 2);
                        sendPacket(message, false, 162);
                        int nextMenu = 9;
                        if (Game.gameType == 1 && Game.ot) {
                            nextMenu = 12;
                        }
                        canvas.setRow(menu, null, null, -1, -2, 0, nextMenu, -1, 2, -1);
                        canvas.stopScroll();
                        canvas.scrollTo(0, 0);
                        canvas.setScrollMode(2);
                        Game.setFontColor(Game.altEncoder.encoder, 2, -1, (byte) 2);
                        Game.setClip(Game.altEncoder.encoder, Game.textBounds);
                        introStarted = false;
                        game.clearPads();
                        game.attach(game.pads[0], 7);
                        applyTrackMode(Game.firstSide, Game.secondSide);
                        introLeft = null;
                        introRight = null;
                        introVariant = Game.randomBetween(0, 1);
                        introDelay = Game.randomBetween(21, 39);
                        introPose = Game.randomBetween(0, 4);
                        if (introLeft == null) {
                            introLeft = new Sprite();
                            if (introVariant == 0) {
                                introLeft.loadFrame(23553, null);
                            } else if (introVariant == 1) {
                                introLeft.loadFrame(23554, null);
                            }
                        }
                        if (introRight == null) {
                            introRight = new Sprite();
                            if (introVariant == 0) {
                                introRight.loadFrame(23555, null);
                            } else if (introVariant == 1) {
                                introRight.loadFrame(23556, null);
                            }
                        }
                        if (introBase == null) {
                            introBase = new Sprite();
                            introBase.loadFrame(23552, null);
                        }
                        buttonsMenu();
                        break;
                    }
                case 19:
                    {
                        if (Game.match.hasNext() && Game.match.getPhase() != 3) {
                            Game.match.setPhase(3);
                        }
                        Game.items.select(1, Game.cpl);
                        int unusedCommand = -1;
                        int nextMenu = 12;
                        canvas.setRow(menu, null, null, -1, -1, 0, 12, -1, 2, -1);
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
                        Game.overlay.setActive(false);
                        int leftIcon = 3;
                        int rightIcon = 4;
                        int messageId = 125;
                        int confirmCommand = 20;
                        int style = 1;
                        int cancelCommand;
                        if (!confirmMode) {
                            if (game.input.isDown(2048)) {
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
                            if (game.input.isDown(2048)) {
                                confirmCommand = 2;
                            } else if (game.getState() == 1) {
                                confirmCommand = 1;
                            } else {
                                confirmCommand = 9;
                            }
                        }
                        byte[] message = Game.labels[messageId].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 3;
                        canvas.setMessage(message, 3);
                        canvas.setRow(menu, null, null, 107, -2, 0, confirmCommand, cancelCommand, leftIcon, rightIcon);
                        buttonsMenu();
                        break;
                    }
                case 21:
                    {
                        prepareDetails();
                        byte[] nameBytes = null;
                        byte[] itemBytes = null;
                        int start = 0;
                        int unusedA = -1;
                        int itemId = -1;
                        int unusedB = -1;
                        int entry = game.input.selectedIndex();
                        if (entry == -1) {
                            entry = selectedEntry;
                        }
                        if (entry != -1) {
                            if (board.roster.entries[entry].kind == 0) {
                                panelB.setVisible(true);
                                panelB.setEnabled(true);
                            }
                            itemId = board.roster.entries[entry].itemId;
                        }
                        int setIndex;
                        if (game.input.firstSide == Game.pl) {
                            setIndex = 0;
                        } else {
                            setIndex = 1;
                        }
                        if (itemId != -1) {
                            nameBytes = new StringBuffer(String.valueOf(Game.labels[board.roster.entries[entry].labelId])).append("").toString()
                                    .getBytes();
                            Game.clear(nameBytes);
                            gameInstance.copyBytes(nameBytes,
                                    new StringBuffer(String.valueOf(Game.labels[board.roster.entries[entry].labelId])).append("")
                                    .toString().getBytes(), 0);
                            itemBytes = new byte[Game.items.sets[setIndex].items[itemId].raw.length];
                            Game.clear(itemBytes);
                            gameInstance.copyBytes(itemBytes, Game.items.sets[setIndex].items[itemId].raw, 0);
                        }
                        // Column widths are padded against the width of a reference text
                        char columnWidth = (char) Game.encoder.measure("WWWW".getBytes(), MenuView.FONT_C);
                        char padA = (char) (columnWidth - Game.encoder.measure("".getBytes(), MenuView.FONT_C));
                        char padB = (char) (columnWidth - Game.encoder.measure("".getBytes(), MenuView.FONT_C));
                        char padC = (char) (columnWidth - Game.encoder.measure("".getBytes(), MenuView.FONT_C));
                        char padD = (char) (columnWidth - Game.encoder.measure("".getBytes(), MenuView.FONT_C));
                        byte[] headerBytes = new StringBuffer("").append(padA).append("")
                                .append("").append(padB).append("").append("").append(padC).append("")
                                .append("").append(padD).append("").append("").append('\n').toString()
                                .getBytes();
                        byte[] statsBytes = null;
                        if (entry != -1) {
                            char kindPad = (char) (columnWidth
                                    - Game.encoder.measure(new StringBuffer().append(board.roster.entries[entry].kind).toString().getBytes(), MenuView.FONT_B));
                            char valueAPad = (char) (columnWidth
                                    - Game.encoder.measure(new StringBuffer().append(board.roster.entries[entry].valueA).toString().getBytes(), MenuView.FONT_B));
                            char valueBPad = (char) (columnWidth
                                    - Game.encoder.measure(new StringBuffer().append(board.roster.entries[entry].valueB).toString().getBytes(), MenuView.FONT_B));
                            char valueCPad = (char) (columnWidth
                                    - Game.encoder.measure(new StringBuffer().append(board.roster.entries[entry].valueC).toString().getBytes(), MenuView.FONT_B));
                            statsBytes = new StringBuffer(String.valueOf(board.roster.entries[entry].kind)).append("").append(kindPad)
                                    .append("").append(board.roster.entries[entry].valueA).append("").append(valueAPad).append("")
                                    .append(board.roster.entries[entry].valueB).append("").append(valueBPad).append("")
                                    .append(board.roster.entries[entry].valueC).append("").append(valueCPad).append("").toString()
                                    .getBytes();
                        }
                        int terminator = 1;
                        byte[] message = new byte[nameBytes.length + headerBytes.length + statsBytes.length + 1];
                        Game.clear(message);
                        gameInstance.copyBytes(message, headerBytes, 0);
                        int offset = 0 + headerBytes.length;
                        gameInstance.copyBytes(message, nameBytes, offset);
                        int statsOffset = offset + nameBytes.length;
                        gameInstance.copyBytes(message, statsBytes, statsOffset);
                        canvas.resetScroll();
                        canvas.setMessage(message, 2);
                        sendPacket(message, false, 8);
                        canvas.setRow(menu, null, null, -2, -2, 0, 9, -1, 2, -1);
                        canvas.setItemTexts(itemBytes, menu);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        break;
                    }
                case 23:
                    {
                        backdrop.loadFrame(47104, null);
                        if (lastMenu == 8) {
                            altLayout = false;
                        }
                        int cancelCommand = 8;
                        int confirmCommand = -1;
                        if (altLayout) {
                            cancelCommand = -1;
                            confirmCommand = 20;
                            scoreOverlay.startOverlay();
                        }
                        canvas.setRow(menu, null, null, 248, -2, 0, confirmCommand, cancelCommand, -1, 6);
                        buttonsMenu();
                        break;
                    }
                case 26:
                    {
                        int[] itemIds = {172, 173, 174};
                        int[] itemActions = {27, 28, 29};
                        int length = itemIds.length;
                        canvas.resetScroll();
                        canvas.drawMenuHeader(length, false);
                        canvas.setRow(menu, itemIds, itemActions, 110, -1, length, -1, 0, -1, 6);
                        canvas.setRowItems(menu, itemIds, length);
                        itemList.visibleItems = length + 1;
                        menuMetrics();
                        for (int i = 0; i < length; i++) {
                            drawItem(i, canvas.itemPositions[i].x, canvas.itemPositions[i].y, 230, 15, 27);
                        }
                        itemTotal = length;
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        int[] rankTable = {};
                        int rankIndex = Game.randomBetween(0, 9);
                        extra = 0;
                        bonus = 0;
                        if (game.input.inning > 5) {
                            level = Game.randomBetween(game.input.inning, 13);
                        } else {
                            level = Game.randomBetween(6, 13);
                        }
                        if (level > 10) {
                            level = 10;
                        }
                        if (Game.mode == 0 && level < 10) {
                            extra = 10 - level;
                            bonus = Game.select * extra / level;
                        }
                        rank = rankTable[rankIndex];
                        if (Game.gameType == 1) {
                            if (Game.mode == 1) {
                                rank += 2;
                                break;
                            }
                            if (Game.mode == 2) {
                                rank += 3;
                            }
                            break;
                        }
                        if (Game.gameType == 0) {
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
                        int skipped = 0;
                        int plainBalls = 0;
                        int stopAfter = 0;
                        int runsSoFar = 0;
                        int specialLimit;
                        if (Game.mode == 0) {
                            specialLimit = Game.select + bonus >> 2;
                        } else {
                            specialLimit = Game.select + bonus >> 1;
                        }
                        if (menu == 28) {
                            stopAfter = Game.randomBetween(1, 10);
                        }
                        while (keepPlaying != 0) {
                            game.input.reset();
                            game.input.buttons = 0;
                            game.input.hit = false;
                            game.input.bunt = false;
                            board.ballLive = false;
                            game.input.up = true;
                            game.input.down = true;
                            game.leadWillCover = false;
                            game.input.dpad = Game.randomBetween(0, 300) % 18;
                            if (Game.useAI) {
                                if (game.input.firstSide == Game.pl) {
                                    if (swapAiSides) {
                                        game.input.dpad = 6;
                                    } else {
                                        game.input.dpad = 0;
                                    }
                                } else if (game.input.secondSide == Game.pl) {
                                    if (swapAiSides) {
                                        game.input.dpad = 0;
                                    } else {
                                        game.input.dpad = 6;
                                    }
                                }
                            }
                            if (game.input.dpad != 5 && game.input.dpad != 16 && game.input.dpad != 15) {
                                if (game.input.dpad != 7 && game.input.dpad != 9 && game.input.dpad != 10 && game.input.dpad != 14 && game.input.dpad < 17) {
                                    if (game.input.dpad != 8 && game.input.dpad != 11) {
                                        if (game.input.dpad == 12) {
                                            game.input.dpad = 3;
                                        } else if (game.input.dpad != 4 && game.input.dpad != 13) {
                                            if (game.input.dpad == 6) {
                                                game.input.buttons |= 0x200;
                                                game.input.dpad = 6;
                                            }
                                        } else {
                                            game.input.buttons |= 0x100;
                                            game.input.dpad = 4;
                                        }
                                    } else {
                                        game.input.dpad = 2;
                                    }
                                } else {
                                    game.input.dpad = 1;
                                }
                            } else {
                                game.input.dpad = 0;
                            }
                            if (menu == 28 && runsSoFar > stopAfter) {
                                game.input.buttons = 0;
                                game.input.dpad = 0;
                            }
                            int capNotReached = 1;
                            if (menu != 28) {
                                int runCap = (game.input.countA + 1) * rank;
                                if (game.input.countC > runCap) {
                                    capNotReached = 0;
                                    game.input.dpad = 0;
                                }
                            }
                            if (game.input.dpad < 4) {
                                game.input.buttons = 0;
                                game.input.buttons |= buttonFlags[Game.random(buttonFlags.length - 1)];
                                if ((game.input.buttons & 0x40) == 64) {
                                    if (specialCount < specialLimit) {
                                        game.input.catchTaken = true;
                                    } else {
                                        game.input.buttons = 0;
                                        game.input.buttons |= 1;
                                    }
                                    specialCount++;
                                } else if ((game.input.buttons & 0x80) == 128 && specialCount < specialLimit) {
                                    if (specialCount < specialLimit) {
                                        game.input.steal = true;
                                    } else {
                                        game.input.buttons = 0;
                                        game.input.buttons |= 1;
                                    }
                                    specialCount++;
                                } else if ((game.input.buttons & 1) != 1 && ((game.input.buttons & 2) == 2 || (game.input.buttons & 8) == 8
                                        || (game.input.buttons & 4) == 4 || (game.input.buttons & 0x20) == 32 || (game.input.buttons & 0x10) == 16)) {
                                    if (menu != 28) {
                                        if (game.input.countA * 6 + game.input.countB < (Game.select + bonus) * 6 / (level + extra) * game.input.inning || capNotReached != 0
                                                || game.input.inning >= level + extra) {
                                            game.input.buttons = 0;
                                            game.input.buttons |= 1;
                                        }
                                    } else {
                                        game.input.buttons = 0;
                                        game.input.buttons |= 1;
                                    }
                                }
                            }
                            if (menu == 28) {
                                if (game.input.inning < 9) {
                                    simulationStopped = false;
                                }
                                if (!game.input.isDown(64) && !game.input.isDown(128)) {
                                    plainBalls++;
                                }
                                if (plainBalls >= stopAfter && (!game.input.catchTaken || !game.input.steal || !game.input.hasRunner)) {
                                    keepPlaying = 0;
                                    game.input.buttons = 0;
                                    game.input.buttons |= buttonFlags[Game.randomBetween(1, 4)];
                                }
                                runsSoFar += game.input.dpad;
                                updateStandings();
                                handleTap();
                            }
                            game.input.update(0L);
                            if (game.input.canRun && game.input.runSpeed > 0 && game.input.runSpeed < 2 && game.state == 1) {
                                nextMenu = 30;
                            }
                            if (menu == 29 || menu == 28) {
                                forceRescan = true;
                            }
                            board.updatePads(game.input.dpad, game.input.padA, game.input.padB, game.input.padC);
                            game.input.resolve();
                            board.updateDisplayedPlayers(game.input.padA, game.input.padB, game.input.padC);
                            if (game.input.isDown(1024) && (!game.input.isDown(2048) || !game.input.isDown(4096))) {
                                simulationStopped = true;
                                if (menu == 27) {
                                    keepPlaying = 0;
                                } else if (game.getState() == 1) {
                                    chooseSwapTarget();
                                }
                            }
                            if ((game.input.buttons & 0x800) != 2048 && (game.input.buttons & 0x1000) != 4096) {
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
                        Game.overlay.setActive(false);
                        int leftIcon = 3;
                        int rightIcon = 4;
                        int messageId = 133;
                        int confirmCommand = 9;
                        byte[] message = Game.labels[133].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 3;
                        canvas.setMessage(message, 3);
                        canvas.setRow(menu, null, null, 178, -2, 0, 9, 9, 3, 4);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 31:
                    {
                        Game.overlay.setActive(false);
                        int returnMenu = 9;
                        if (lastIndex != -1) {
                            returnMenu = lastIndex;
                        }
                        byte[] message = Game.labels[137].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 2;
                        canvas.setMessage(message, 2);
                        canvas.setRow(menu, null, null, 177, -2, 0, 9, returnMenu, 3, 4);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 32:
                    {
                        int nextMenu = 15;
                        int titleId = 63;
                        backdrop.loadFrame(47104, null);
                        if (Game.mode == 0 && Game.gameType == 1) {
                            Game.limit = Game.select * 5;
                            Game.limitBase = Game.select;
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
                        canvas.setRow(menu, null, null, titleId, -2, 0, nextMenu, -1, 2, -1);
                        buttonsMenu();
                        break;
                    }
                case 33:
                    {
                        GameCanvas.active = false;
                        Game.overlay.setActive(false);
                        int confirmCommand = 34;
                        int returnMenu = 10;
                        if (lastIndex != -1) {
                            returnMenu = lastIndex;
                        }
                        byte[] message = Game.labels[130].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 2;
                        canvas.setMessage(message, 2);
                        canvas.setRow(menu, null, null, 10, -2, 0, 34, returnMenu, 3, 4);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 34:
                    GameCanvas.active = false;
                    Game.overlay.setActive(false);
                    GameplayScreen.currentMenu = -1;
                    lastIndex = -1;
                    Game.menus.clearMenus();
                    Game.menus.resetMenus();
                    showScreen(17, true);
                    break;
                case 35:
                    {
                        GameCanvas.active = false;
                        Game.overlay.setActive(false);
                        int confirmCommand = 34;
                        int returnMenu = 10;
                        if (lastIndex != -1) {
                            returnMenu = lastIndex;
                        }
                        byte[] message = Game.labels[131].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 2;
                        canvas.setMessage(message, 2);
                        canvas.setRow(menu, null, null, 81, -2, 0, 34, returnMenu, 3, 4);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        drawButton(Game.baseX - 75, Game.baseY - 30, 75, 30, 29);
                        break;
                    }
                case 36:
                    {
                        GameCanvas.active = false;
                        Game.overlay.setActive(false);
                        int confirmCommand = 10;
                        int returnMenu = -1;
                        if (lastIndex != -1) {
                            returnMenu = lastIndex;
                        }
                        byte[] message = Game.labels[132].getBytes();
                        sendPacket(message, false, 162);
                        canvas.resetScroll();
                        int fontStyle = 2;
                        canvas.setMessage(message, 2);
                        canvas.setRow(menu, null, null, 176, -2, 0, 10, returnMenu, 2, -1);
                        menuMetrics();
                        drawButton(0, Game.baseY - 30, 75, 30, 27);
                        break;
                    }
                default:
                    break;
            }
            if (skipNotify == 0) {
                onScreenShown(menu);
            }
            return;
        }
        GameplayScreen.currentMenu = -1;
        lastIndex = -1;
        int unusedMenu = -1;
        menuStep = 0;
    }
}
