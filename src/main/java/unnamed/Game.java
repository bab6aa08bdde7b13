package unnamed;

// The game's shared state: the screen, the render target, the font, text packs, message box and bar, soft keys and timer.
public class Game {
    public static int altOverLimit;
    public static Animator animator;
    public String appName;
    public String appVendor;
    public String appVersion;
    public static int autoPlayLabel;
    public static int autoPlayOption;
    public static int backgroundLayer;
    public static int cachedEndX;
    public static int cachedEndY;
    public static int cachedStartX;
    public static int cachedStartY;
    public static boolean cheatActive;
    public static int userChoice;
    public static int cpuChoice;
    public static int coinFlip;
    public static Connection connection;
    public static int controlOne;
    public static int cpl;
    public static int cpu;
    public static int cpuTeam;
    public static Object currentPrompt;
    public static int defaultFontStyle;
    public static int defaultLayoutId;
    public static int defaultOvers;
    public static int defaultSelection;
    public static boolean dialogOpen;
    public static int formatChoice;
    public static int displayHeight;
    public static int displayMode;
    public static int displayWidth;
    public static int eighthSetting;
    public static boolean exitRequested;
    public static int fifthSetting;
    public static int firstControl;
    public static int firstSetting;
    public static int firstSide;
    public static boolean flagS;
    public static TextFont font;
    public static FontStyle fontStyle;
    public static int foregroundLayer;
    public static int fourthSetting;
    public GameMenu gameMenu;
    public static int gameState;
    public static Canvas graphics;
    public static String[] helpText;
    public static boolean hintsVisible;
    public static HudPanel hudPanel;
    public ImageCache imageCache;
    public static String[] infoText;
    public static int initStep;
    public static int inningsTotal;
    public static Input input;
    public static boolean inputLocked;
    public static int inputMode;
    public static InputState inputState;
    public static String[] labels;
    public static int lastMessage;
    public static int launchMode;
    public static int layoutId;
    public static boolean layoutKeysEnabled;
    // the layout GameplayScreen tests (the series result and its tie, the powerplay banner, the field set's box): the
    // splash sets it, 2 while its soft keys are up, 1 once the sound prompt is answered
    public static int layoutMode;
    public static int level;
    public static int limit;
    public static int limitBase;
    public static int limitCount;
    public static String[] lines;
    public static boolean loading;
    public static int localPlayerId;
    public static Series match;
    public static int powerplayOvers;
    public static int matchProgress;
    public static int menuCursor;
    public static boolean menuShown;
    public static Menus menus;
    public static MessageBar messageBar;
    public static MessageBox messageBox;
    public static MessageStyle messageStyle;
    public static int mode;
    public static int musicOption;
    public static Notifier notifier;
    public static int optionA;
    public static int optionB;
    public static int optionC;
    public static int optionD;
    public static boolean ot;
    public static int pl;
    public static int platform;
    public static int playMode;
    public static int playerTeam;
    public static int playerTwoId;
    public static int playingState;
    public static int points;
    public String prefix = "";
    public static int pressedKey;
    public static int progressStep;
    public static int releasedKey;
    public static int remainingCredits;
    public static int vibrationLabel;
    public ResourceCache resourceCache;
    public boolean resumeReady;
    public static int[] rosterOrder;
    public static Scoreboard scoreboard;
    public static javax.microedition.lcdui.Graphics screenGraphics;
    public static int screenHeight;
    public static int screenId;
    public static Rect screenRect;
    public static int screenWidth;
    public static int secondControl;
    public static int secondPlayerId;
    public static int secondSetting;
    public static int secondSide;
    public static int overs;
    public static int selectedOption;
    public static int musicLabel;
    public static int seventhSetting;
    public static boolean showBackdrop;
    public static boolean showDivider;
    public static Image sideIcon0;
    public static Image sideIcon1;
    public static int sixthSetting;
    public static int[] slotOrder;
    public static Rect softkeyBar;
    public static SoundPlayer sound;
    public static int soundLabel;
    public static int vibrationOption;
    public static int soundSetting;
    public static boolean spectating;
    public static int oversChoice;
    public static int oversShown;
    public static Storage storage;
    public static int stringCursor;
    public static String[] strings;
    public static TextStyle styleBuffer;
    public static int seriesFormat;
    public String suffix = "";
    public static int targetIndex;
    public static int teamAnimOffset;
    public static TeamTable teamData;
    public static Rect textBounds;
    public static TextBuffer textBuffer;
    public static TextStyle textStyle;
    public static int thirdSetting;
    public static FrameTimer timer;
    public static TitleMenu titleMenu;
    public static boolean useAI;
    public static int usedCredits;
    public static int viewMode;
    public static final int SOFTKEY_HEIGHT = 30;
    public static final int STRINGS = 40960;
    // placeholder ids of the side menu's two team flags (the code names no id for them)
    public static final int FLAG = 60416;
    public static final int SOFTKEY_WIDTH = 75;
    static TextFont softkeyFont;

    // Creates the shared objects once the screen size is known (GameCanvas.init step 0).
    public void initGame() {
        // The display starts at the screen size; setViewSize can change it later.
        displayWidth = screenWidth;
        displayHeight = screenHeight;
        screenRect = new Rect();
        screenRect.set(0, 0, screenWidth, screenHeight);
        softkeyBar = new Rect();
        // The soft-key bar is the bottom 30 px at full width: on a 320-high screen it starts at y
        // 290.
        softkeyBar.set(0, screenHeight - SOFTKEY_HEIGHT, screenWidth, SOFTKEY_HEIGHT);
        textBounds = new Rect();
        textBounds.set(0, 0, screenWidth, screenHeight);

        // The render target takes the screen size, so screenWidth and screenHeight must be set
        // before initGame.
        graphics = new Canvas(screenWidth, screenHeight);

        font = new TextFont();
        softkeyFont = new TextFont();

        messageBox = new MessageBox();
        messageBar = new MessageBar();
        messageStyle = new MessageStyle();
        fontStyle = new FontStyle();
        textStyle = new TextStyle();
        styleBuffer = new TextStyle();

        timer = new FrameTimer();
        input = new Input();
        animator = new Animator();
        notifier = new Notifier();
        menus = new Menus();
        textBuffer = new TextBuffer();
        resourceCache = new ResourceCache();
        imageCache = new ImageCache();
        hudPanel = new HudPanel();
        inputState = new InputState();
        titleMenu = new TitleMenu();
        // The teams come last, after every shared object exists.
        initTeams();
    }

    // The menus' teams: /teams.txt as the team table, the squad order and the two sides' flags (sideIcon0 for team 0,
    // sideIcon1 for team 1).
    public static void initTeams() {
        teamData = TeamTable.load("/teams.txt");
        // slotOrder and rosterOrder are one array, so a change through either shows in both; it
        // starts in order 0..SQUAD - 1.
        slotOrder = rosterOrder = new int[TeamTable.SQUAD];
        for (int i = 0; i < slotOrder.length; i++) {
            slotOrder[i] = i;
        }
        sideIcon1 = new Image();
        // Side 1's flag uses the id after FLAG.
        sideIcon1.load(FLAG + 1, null);
        sideIcon0 = new Image();
        sideIcon0.load(FLAG, null);
    }

    // The CPU's side: cpl, which the series menus also set alone, and cpuTeam, which the cards, banners and awards read.
    public static void setCpuSide(int id) {
        // Both fields always get the same id here.
        cpl = cpuTeam = id;
    }

    // GameMenu's choices as the match reads them: play mode, series format, the user's and
    // the CPU's sides (playerTwoId, the side a series fixture names and Continue hands to the scoreboard, too), the
    // overs and the powerplays' length. Called when the match starts (menu 13).
    public static void startMatch() {
        playMode = mode;
        seriesFormat = formatChoice;
        // The user's choice becomes the user's side under all four names the match reads.
        pl = playerTeam = targetIndex = controlOne = userChoice;
        playerTwoId = cpuChoice;
        setCpuSide(cpuChoice);
        overs = oversShown;
        // each powerplay (GameCore's stages and goals) lasts a fifth of the overs
        powerplayOvers = Math.max(1, overs / 5);
        // Only mode 1 with format 0 sets the limits: 10 overs give 50.
        if (mode == 1 && formatChoice == 0) {
            limit = altOverLimit = overs * 5;
        }
    }

    // The overs row of the match settings (menu 12) shows oversShown; GameMenu steps them as oversChoice.
    public static void setOvers(int choice) {
        oversShown = choice;
    }

    // The side menu (8) plays by arrows and taps (0), the squad (15) by its up/down buttons (1).
    public static void setInputMode(int mode) {
        inputMode = mode;
    }

    public void setViewSize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    // Text packs: /text/<id>.txt, one entry a line.
    // countStrings reads a pack and keeps it for the loadStrings that follows, so that a pack is read once.
    String[] pack;
    int packId = -1;

    String[] readPack(int id) {
        // A pack is read only when a different id is asked for; the same id reuses it.
        if (id != packId) {
            String text = TextBuffer.readResource("/text/" + id + ".txt");
            // A missing resource gives an empty pack, so its count is 0.
            pack = text == null ? new String[0] : TextBuffer.splitLines(text);
            packId = id;
        }
        return pack;
    }

    public int countStrings(int id) {
        // Refreshes the About text's prefix and suffix before counting.
        updateVersion();
        return readPack(id).length;
    }

    public void loadStrings(int id, String[] into) {
        String[] lines = readPack(id);
        // The cache is dropped after copying, so the next read goes back to the resource.
        pack = null;
        packId = -1;
        // At most into.length lines are copied; slots of into past the pack's end keep their old
        // values.
        for (int i = 0; i < into.length && i < lines.length; i++) {
            into[i] = lines[i];
        }
    }

    // The About screen shows prefix + infoText[1] + suffix + infoText[2]: the JAD's "MIDlet-Name MIDlet-Version" and
    // MIDlet-Vendor (read at start-up step 1).
    void updateVersion() {
        // Missing parts become empty: a name with no version gives just the name, without the
        // space.
        prefix = (appName == null ? "" : appName) + (appVersion == null ? "" : " " + appVersion);
        suffix = appVendor == null ? "" : appVendor;
    }

    static int parseNumber(String s) {
        try {
            // The string must not be null; surrounding spaces are trimmed, and text that is not a
            // number gives 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Byte text.
    public static String toText(byte[] text) {
        // Null gives "", and the text stops at its first 0 byte.
        return text == null ? "" : TextBuffer.decode(text, 0, ByteChecksum.textLength(text));
    }

    public void copyBytes(byte[] dst, byte[] src, int offset) {
        // Copies as much of src as fits from offset on; offset must lie within dst.
        System.arraycopy(src, 0, dst, offset, Math.min(src.length, dst.length - offset));
    }

    public static void clear(byte[] text) {
        if (text != null) {
            for (int i = 0; i < text.length; i++) {
                text[i] = 0;
            }
        }
    }

    // ListMenu.setTextBox: the size of the text in the message box's font (drawMessage sets it), wrapped to the text
    // area the list will have (its width less 16): the widest line by the lines times the line height. The last
    // argument is a font key its callers name fontStyle.
    public static Rect textBounds(byte[] text, byte style, int key) {
        TextFont f = messageBox.font;
        // Compact lists (platform 2) wrap to the header texture's width, others to the screen's.
        int width = GameCanvas.getInstance().sceneManager.getPlatform() == 2 ? ListMenu.texHeader.width : screenWidth;
        String[] lines = f.wrap(toText(text), width - 16);
        Rect r = new Rect();
        int w = 0;
        for (int i = 0; i < lines.length; i++) {
            // Each line is measured in the font for the current style, and the widest one sets the
            // width.
            w = Math.max(w, TextFont.fontFor(f.currentStyle()).stringWidth(lines[i]));
        }
        // Three lines at a 14-px line height give a height of 42.
        r.set(0, 0, w, lines.length * f.lineHeight());
        return r;
    }

    // Font state.
    public static void setFontStyle(TextFont f, int style) {
        f.setStyle(style);
    }

    public static void setFontStyle(TextFont f, FontStyle s) {
        f.applyStyle(s);
    }

    public static void setFontStyle(TextFont f, int style, int argb) {
        f.setStyle(style);
        f.setColor(argb);
    }

    public static void setFontColor(TextFont f, int argb) {
        f.setColor(argb);
    }

    public static void setFontClip(TextFont f, Rect r) {
        f.setClip(r);
    }

    public static void resetFont(TextFont f) {
        f.reset();
    }

    public static void showPanel(MessageBox box, int style) {
        box.font.setStyle(style);
        // The panel is shown with its font set to the given style.
        box.visible = true;
    }

    // Starts a frame: the whole screen is drawable again.
    public static void beginFrame() {
        graphics.resetClip();
    }

    // Soft keys: the labels of Game.labels (pack 39937) in the bottom corners; -1 is no label.
    public static void drawSoftKeys(int left, int right, boolean bar, Canvas c) {
        if (c == null) {
            return;
        }
        int top = screenHeight - SOFTKEY_HEIGHT;
        if (bar) {
            // The bar is half-transparent black, blended over the frame.
            c.fillRect(0, top, screenWidth, SOFTKEY_HEIGHT, 0x80000000, true);
        }
        Rect area = new Rect();
        softkeyFont.setStyle(4);
        // A negative or out-of-range index, a missing label table or an empty label draws nothing.
        if (left >= 0 && labels != null && left < labels.length && labels[left].length() > 0) {
            area.set(0, top, SOFTKEY_WIDTH, SOFTKEY_HEIGHT);
            softkeyFont.setClip(area);
            // getBytes uses the platform's default encoding.
            softkeyFont.drawText(c, 0, 0, labels[left].getBytes(), 0, TextFont.HCENTER | TextFont.VCENTER);
        }
        if (right >= 0 && labels != null && right < labels.length && labels[right].length() > 0) {
            area.set(screenWidth - SOFTKEY_WIDTH, top, SOFTKEY_WIDTH, SOFTKEY_HEIGHT);
            softkeyFont.setClip(area);
            softkeyFont.drawText(c, 0, 0, labels[right].getBytes(), 0, TextFont.HCENTER | TextFont.VCENTER);
        }
    }

    // The soft-key bar's height.
    public static int softKeyBarHeight() {
        return SOFTKEY_HEIGHT;
    }

    public static int titleBarHeight() {
        // There is no title bar, so its height is 0.
        return 0;
    }

    public void swapEntries(int[] a, int i, int j) {
        int t = a[i];
        a[i] = a[j];
        a[j] = t;
    }

    static java.util.Random rng = new java.util.Random();
    // A random number from 0 up to, not including, n (0 when n is not positive).
    public static int random(int n) { return n > 0 ? (rng.nextInt() & 0x7fffffff) % n : 0; }
    // randomBetween takes both ends (its callers pick 0..count - 1, -10..10); randomRange leaves out the upper one
    // (0..a frame count)
    public static int randomBetween(int low, int high) { return low + random(high - low + 1); }
    /**
     * randomRange(0, 8) gives 0..7.
     */
    public static int randomRange(int low, int high) { return low + random(high - low); }

    // The side (0 the user's, 1 the CPU's) whose names a card lists: kind 2 the batting side, 1 the bowling side;
    // state 0 when the user bats.
    public int teamIndex(int kind, int state) {
        // Kind 2 with state 0 gives 0, and with any other state 1; any other kind gives the
        // opposite.
        return (kind == 2) == (state == 0) ? 0 : 1;
    }

    // The match's layers are drawn in order into the one frame buffer on this host: there is no layer to switch on.
    public static void activate(int a0) {}

    // The frame of GameplayScreen's menus (showScreen), which is also the list layout ListMenu reads through
    // SceneManager.getPlatform(): 1 a menu that stands alone (scorecards 2-4, toss 15/16), full-screen sliding lists
    // drawn each frame on the menus' backdrop (GameLoopUpdater), 2 the compact lists that ListMenu.drawAlt draws at
    // the foot of the field the match states draw.
    public static void setFrameMode(int mode) {
        platform = mode;
        // Only the stand-alone frame loads the backdrop, and it reloads it on each call.
        if (mode == 1) {
            GameplayScreen.backdrop.load(47104, null);
        }
    }

    // The same choice as the frame mode, made again when the match's images are reloaded.
    public static void setLayout(int mode) {
        // Unlike setFrameMode, this does not load the backdrop.
        platform = mode;
    }
}
