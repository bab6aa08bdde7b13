package unnamed;

public class GameplayScreen extends BaseScreen {

    Game dataReader;
    boolean busy;
    public static boolean altLayout;

    boolean pendingAction = false;

    public static boolean debugMode;

    public int dragDistance;
    public int repeatCount;

    public static float dragScale;

    public static boolean autoPlayOff;
    public static boolean muted;

    int cursorX;
    int cursorY;

    int lastIndex;

    Rect menuCache;

    byte cursorIndex;

    boolean itemChosen;
    boolean dropped;
    boolean alternate;
    boolean hardMode;
    boolean flipOrder;
    boolean active;
    boolean bowling;

    short lastKey = -1;
    short lastButton = -1;

    public static ListMenu canvas;

    static GameData board;

    Rect boardBuffer;
    Rect overlayBuffer;

    public static GameCore game;

    Image bgPicture;
    Image ballPicture;
    Image background;
    public static Image foreground;
    Image canvasView;
    static Image iconAtlas;
    Image barImage;

    int menuState = -1;

    boolean firstTurn;

    Image menuBar;
    Image menuTitle;
    Image bottomBanner;
    Image cornerA;
    Image cornerB;
    Image cornerC;

    int filter = -1;
    int currentTeam = -1;

    boolean layoutReady = false;

    boolean forceRescan = false;

    public static Image backdrop;
    Image arrowIcon;
    Image rightPanel;
    Image buttonPanel;
    Image footerPicture;

    int[] moveSequence;
    int[] moveTargets;

    int frameCounter;
    int pendingIndex;
    int balls;
    int extras;

    ShotSimulator clock;
    ScoreTracker animator;
    FieldSetup mapper;

    Point start;
    Point endPoint;
    Point center;

    byte[] bitmapData;
    byte[] maskData;

    static Rect panelBounds;
    Point scrollPos;
    int frameIndex;
    long holdTime;
    long elapsedTime;
    long elapsed;
    long deadline;

    Rect hudCache;

    long holdTime2;
    Point targetPoint;

    PointList soundEffectA;
    PointList layoutGroup;

    int bowlerIndex = 0;
    int batterIndex = 1;
    int fielderIndex = 2;
    int slotC = 3;
    int keeperIndex = 4;
    int captainIndex = 5;

    boolean altSound = false;

    PointList menuList;
    PointList idleAnim;
    PointList overlayGroup;
    PointList detailList;
    DetailCursor detailPos;

    int animStep;
    int commentaryCount;

    Point leadMarker;
    Point lapMarker;
    PointList fireAnim;
    Point anchor;

    public static int frameCounter2;

    int delayCounter;
    int accum;

    int ballIndex;
    int lastSelection;

    public static int state;
    int lastOption;

    int pendingAction2;

    public static int currentMenu;

    int ballSpeed;
    int frameCounter3;
    int lastFrame;

    int bounceCount;
    ShotChain actor;
    int layerOffset;

    boolean ballInAir;
    boolean ballFalling;
    boolean finished;
    boolean gameOver;
    boolean clamped;
    boolean isBowled;
    boolean isLbw;
    boolean lastResult;
    public static boolean paused;
    boolean finished2;
    Rect scoreCache;
    boolean scoreVisible;

    int screenHeightValue = Game.displayHeight;

    int[] teamScores;

    public ScoreOverlay menuPanel;
    public static boolean bannerEnabled = true;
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

    EffectPlayer effectPlayer;

    public Overlay overlay;

    int screenWidth = Game.displayWidth;

    int currentMode = getNextLap();
    int scrollSpeed = 15;

    public static boolean isTimeUp = false;

    int boxWidth = 58;
    int boxGap = 17;

    Image tooltipPicture;

    int listTop;

    int clickCount = 0;

    int labelX = 10;
    int marginLeft = 235;
    int marginTop = 44;

    int hudX;
    int hudY;

    int firstRow;
    public int hoverIndex = 0;
    int downIndex = 0;

    int scrollLimit = 0;

    public static boolean compactMode = false;

    public final int menuWidth = 140;
    public final int menuLeft = 0;
    public final int menuRowHeight = 21;
    public final int menuTop = 44;
    public final int menuPad = 0;
    public final int menuItemHeight = 34;
    public static int menuPage = 0;

    public static int menuMode = 1;
    public static boolean clearScreen = false;
    public static int highlightIndex = -1;
    static int buttonHeight = 50;
    static int buttonHeight2 = 57;
    static int rowOneY = Game.displayHeight - (Game.softkeyBar.height + buttonHeight2 + 25);
    static int centerX = Game.displayWidth - buttonHeight >> 1;

    static int centerY = rowOneY;
    static int rowThreeX = centerX + (buttonHeight - 3);
    static int rowThreeY = rowOneY;
    static int downX = rowThreeX + buttonHeight - 6;
    static int downY = rowOneY;
    static int leftX = centerX - buttonHeight;
    static int leftY = rowOneY;
    static int rightX = leftX - buttonHeight;
    static int rightY = rowOneY;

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
        effectPlayer = new EffectPlayer(this);
        Config.autoRefresh = true;
        dataReader = (Game) getOwner();
        Config.frameDelay = 30L;

        canvas = new ListMenu();

        board = new GameData(this);

        boardBuffer = new Rect();
        overlayBuffer = new Rect();

        clock = new ShotSimulator();
        animator = new ScoreTracker(this);
        mapper = new FieldSetup();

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
        canvasView = new Image();
        iconAtlas = new Image();
        menuBar = new Image();
        arrowIcon = new Image();
        rightPanel = new Image();
        buttonPanel = new Image();
        tooltipPicture = new Image();
        footerPicture = new Image();

        scrollPos = new Point();

        panelBounds = new Rect();
        targetPoint = new Point();

        soundEffectA = new PointList(dataReader);
        layoutGroup = new PointList(dataReader);
        menuCache = new Rect();

        idleAnim = new PointList(dataReader);
        overlayGroup = new PointList(dataReader);

        detailList = new PointList(dataReader);
        detailPos = new DetailCursor();
        barImage = new Image();

        menuList = new PointList(dataReader);

        leadMarker = new Point();
        lapMarker = new Point();
        fireAnim = new PointList(dataReader);
        anchor = new Point();

        actor = new ShotChain();

        game = new GameCore(dataReader);

        scoreCache.set(36, 40, 173, 77);

        dataReader.setViewSize(Game.displayWidth, Game.displayHeight - Game.font.getHeight());

        hudCache = new Rect();

        alternate = false;

        teamScores = new int[2];
        menuPanel = new ScoreOverlay(this);

        sideImage = new Image();
        topImage = new Image();
        tileImage = new Image();
        iconImage = new Image();
        frameImage = new Image();
        badgeImage = new Image();

        Config.frameRate = 24;
        phase = -1;

    }

    public void releaseResources(boolean partial) {
        if (partial) {
            GameCanvas.active = true;
        }
        if (GameCanvas.isRepaintPending() && !partial) {
            Game.soundPlayer.reset();
            return;
        }
        bgPicture.destroy();
        ballPicture.destroy();
        background.destroy();
        foreground.destroy();
        canvasView.destroy();
        iconAtlas.destroy();

        sideImage.destroy();
        topImage.destroy();
        tileImage.destroy();
        iconImage.destroy();
        frameImage.destroy();
        badgeImage.destroy();

        barImage.destroy();
        arrowIcon.destroy();
        menuBar.destroy();
        rightPanel.destroy();
        buttonPanel.destroy();
        tooltipPicture.destroy();
        footerPicture.destroy();
        Game.releaseImages();
        dataReader.imageCache.clear();
        if (partial) {
            overlayGroup.unload();
            menuList.unload();
            fireAnim.unload();

            soundEffectA.unload();
            layoutGroup.unload();
            idleAnim.unload();
            detailList.unload();
        } else {
            canvas.destroy();
            overlayGroup.release();
            menuList.release();
            fireAnim.release();

            soundEffectA.release();
            layoutGroup.release();
            idleAnim.release();
            detailList.release();
        }
        game.release(partial);
    }

    public void setPaused(boolean pause) {
        effectPlayer.reloadTextures(pause);
    }

    public void updateMoves(long time) {
        if (Game.inputMode == 0 && Game.layoutMode == 1 && Game.gameState == Game.playingState
                && game.io.pendingCount() >= 0 && game.io.pendingCount() <= 0 && !isTimeUp) {

            currentMode = getNextLap();

            if (currentMode != 0 && !paused && bannerEnabled) {
                // slide the banner to the left until it leaves the screen
                if (screenWidth + boxWidth + boxGap > 0) {
                    screenWidth -= scrollSpeed;
                    Game.graphics.drawRegion(tooltipPicture, screenWidth, (Game.displayHeight - tooltipPicture.height >> 1) - tooltipPicture.height, 0, 0, boxWidth, tooltipPicture.height, 0, 1);
                    Game.graphics.drawRegion(tooltipPicture, screenWidth + boxWidth + (boxGap >> 2), (Game.displayHeight - tooltipPicture.height >> 1) - tooltipPicture.height, boxWidth + boxGap * (currentMode - 1), 0, boxGap, tooltipPicture.height, 0, 1);
                }
                if (screenWidth <= 0) {
                    isTimeUp = true;
                    elapsed = 0L;
                }

            }

        }
    }

    public void refresh() {
        effectPlayer.update();
    }

    public static void drawCenterPicture() {
        int left = Game.displayWidth - backdrop.width >> 1;

        int top = Game.displayHeight - backdrop.height >> 1;

        Game.graphics.drawRegion(backdrop, left, top, 0, 0, backdrop.width, backdrop.height, 0, 0);

    }

    public void drawControlHints() {
        if (forceRescan && state != 10 && !gameOver
                && !game.io.hasFlag(2048)
                && !game.io.hasFlag(4096)) {
            // source region {x, y, w, h} in the button sheet and target position {x, y} per hint
            int[] firstSrc = {200, 51, 73, 12};
            int[] firstPos = {313, 98};
            int[] secondSrc = {142, 65, 42, 12};
            int[] secondPos = {328, 98};
            int[] thirdSrc = {79, 65, 63, 12};
            int[] thirdPos = {319, 98};
            int[] fourthSrc = {273, 51, 67, 12};
            int[] fourthPos = {316, 97};

            if (game.io.hasFlag(256)) {
                Game.graphics.drawRegion(buttonPanel, firstPos[0] - GameCore.origin.x, firstPos[1] - GameCore.origin.y, firstSrc[0], firstSrc[1], firstSrc[2], firstSrc[3], 0, 1);
            } else if (game.io.hasFlag(512)) {
                Game.graphics.drawRegion(buttonPanel, secondPos[0] - GameCore.origin.x, secondPos[1] - GameCore.origin.y, secondSrc[0], secondSrc[1], secondSrc[2], secondSrc[3], 0, 1);
            } else if (game.io.hasFlag(4)) {
                Game.graphics.drawRegion(buttonPanel, thirdPos[0] - GameCore.origin.x, thirdPos[1] - GameCore.origin.y, thirdSrc[0], thirdSrc[1], thirdSrc[2], thirdSrc[3], 0, 1);
            } else if (game.io.hasFlag(8)) {
                Game.graphics.drawRegion(buttonPanel, fourthPos[0] - GameCore.origin.x, fourthPos[1] - GameCore.origin.y, fourthSrc[0], fourthSrc[1], fourthSrc[2], fourthSrc[3], 0, 1);
            }

        }
    }

    public void drawMenu(long time) {

        Game.graphics.drawRegion(backdrop, 0, 0, 0, 0, backdrop.width, backdrop.height, 0, 0);
        int top = 14;
        if (firstTurn) {
            top = 7;
        }
        byte rowGap = 23;
        byte rowHeight = 26;
        int width = -1;
        int srcY = 0;
        if (menuState == 3) {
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
            if (menuState == 1) {
                width = 148;

                Game.graphics.drawRegion(menuBar, Game.displayWidth - 148 >> 1, top, 0, 0, 148, 26, 0, 1);
            } else if (menuState == 0) {
                width = 152;
                Game.graphics.drawRegion(menuBar, Game.displayWidth - width >> 1, top, 0, 26, width, 26, 0, 1);
            }

            int rowY = top + (26 + (top >> 1));

            if (Game.inputMode == 0 && Game.layoutMode == 1) {
                int left = 7;

                byte rowWidth = 73;
                int row = 2;
                if (firstTurn) {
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
                if (firstTurn) {

                    int rowWidth = 149;

                    int left = Game.displayWidth - rowWidth >> 1;

                    int row = 3;

                    int fixedY = 65;

                    Game.graphics.drawRegion(menuBar, left, 65, 0, 26 * row, rowWidth, 26, 0, 1);

                } else {

                    int left = 86;

                    int rowWidth = 149;

                    int row = 3;
                    Game.graphics.drawRegion(menuBar, 86, rowY, 0, 26 * row, rowWidth, 26, 0, 1);

                }
            }

            if (Game.inputMode == 0 && Game.layoutMode == 1) {
                if (firstTurn) {

                    Game.graphics.drawRegion(menuTitle, Game.displayWidth - menuTitle.width >> 1, Game.displayHeight - (menuTitle.height + Game.getSoftkeyHeight()), 0, 0, menuTitle.getWidth(), menuTitle.getHeight(), 0, 1);
                } else {
                    Game.graphics.drawRegion(menuTitle, Game.displayWidth - menuTitle.width >> 1, Game.displayHeight - (menuTitle.height + Game.getSoftkeyHeight()), 0, 0, menuTitle.getWidth(), menuTitle.getHeight(), 0, 1);
                }

            } else {
                Game.graphics.drawRegion(bottomBanner, Game.displayWidth - bottomBanner.width >> 1, 82, 0, 0, bottomBanner.getWidth(), bottomBanner.getHeight(), 0, 1);
            }

        }

        Game.drawSoftkeys(canvas.screens[currentMenu].leftLabel, canvas.screens[currentMenu].rightLabel, false, Game.graphics);
    }

    public void showCurrentField(int left, int top) {

        Game.setFontStyle(Game.font, 4);
        int lineHeight = Game.font.getLineHeight((byte) 4);

        byte[] prefix = new byte[]{-77, 32, 32, 32, 32, 32}
                ;

        byte[] suffix = new byte[]{32, 32, 32, 32, 32, -76}
                ;

        byte[] title = Game.texts[canvas.fields[canvas.screens[currentMenu].fieldIndex].nameIndex].getBytes();
        byte[] line = new byte[prefix.length + title.length + suffix.length];
        dataReader.copyBytes(line, prefix, 0);
        int offset = 0 + prefix.length;

        dataReader.copyBytes(line, title, offset);
        offset += title.length;

        dataReader.copyBytes(line, suffix, offset);
        offset += suffix.length;

        Rect box = new Rect();
        box.x = Game.displayWidth - ListMenu.panelImage.width >> 1;
        box.width = ListMenu.panelImage.width;
        box.height = lineHeight;
        if (Game.layoutMode == 2) {
            box.y = top + game.header.getHeight() + (Game.font.getHeight() >> 2);
        } else {
            box.y = top + game.header.getHeight() + Game.font.getHeight();
        }

        Game.graphics.fillRect(box, -1, true);
        Game.font.drawBytes(Game.graphics, 0, top - (game.header.getHeight() >> 1), line, 0, 32);

        game.drawField(left, top);

        Game.setFontStyle(Game.font, 8);
        String label = "CURRENT FIELD SET: " + Game.texts[241 + GameCore.fieldSetIndex];

        if (Game.layoutMode == 2) {
            Game.font.drawBytes(Game.graphics, 0, box.y + 1, label.getBytes(), 0, 32);
        } else {
            Game.font.drawBytes(Game.graphics, 0, box.y + 1, label.getBytes(), 0, 32);
        }
    }
}
