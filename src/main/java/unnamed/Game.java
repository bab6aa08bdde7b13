package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class Game {
    public static MessageBox altEncoder;
    public static int altOverLimit;
    public static Animator animator;
    public String appName;
    public String appVendor;
    public String appVersion;
    public static SoundPlayer audio;
    public static int autoPlayLabel;
    public static int autoPlayText;
    public static int backgroundLayer;
    public static MessageBox backgroundPanel;
    public static int baseX;
    public static int baseY;
    public static int cachedEndX;
    public static int cachedEndY;
    public static int cachedStartX;
    public static int cachedStartY;
    public static boolean cheatActive;
    public static int choiceA;
    public static int choiceB;
    public static TeamTable choices;
    public static int coinFlip;
    public static Connection connection;
    public static int controlOne;
    public static int controlTwo;
    public static int cpl;
    public static int cpu;
    public static int cpuTeam;
    public static Object currentPrompt;
    public static TeamTable data;
    public static int defaultFontStyle;
    public static int defaultLayoutId;
    public static int defaultOvers;
    public static int defaultSelection;
    public static MessageBar dialog;
    public static boolean dialogOpen;
    public static int difficulty;
    public static int displayHeight;
    public static int displayMode;
    public static int displayWidth;
    public static int eighthSetting;
    public static TextFont encoder;
    public static boolean exitRequested;
    public static Fader fader;
    public static int fifthSetting;
    public static Image firstBadge;
    public static int firstControl;
    public static int firstPlayerId;
    public static int firstSetting;
    public static int firstSide;
    public static boolean flagS;
    public static TextFont font;
    public static int fontSize;
    public static FontStyle fontStyle;
    public static int foregroundLayer;
    public static int fourthSetting;
    public static Rect fullScreen;
    public static Canvas g;
    public GameMenu gameMenu;
    public static int gameMode;
    public static int gameState;
    public static int gameType;
    public static Canvas gfx;
    public static Canvas graphics;
    public static String[] helpText;
    public static Hints hints;
    public static boolean hintsVisible;
    public static HudPanel hudPanel;
    public static Image iconA;
    public static Image iconB;
    public ImageCache imageCache;
    public static String[] infoText;
    public static int initStep;
    public static int inningsTotal;
    public static Input input;
    public static boolean inputLocked;
    public static int inputMode;
    public static InputState inputState;
    public static TeamTable items;
    public static String[] labels;
    public static int lastMessage;
    public static int launchMode;
    public static int layoutId;
    public static boolean layoutKeysEnabled;
    public static int layoutMode;
    public static TeamTable league;
    public static int level;
    public static int limit;
    public static int limitBase;
    public static int limitCount;
    public static String[] lines;
    public static Storage loader;
    public static boolean loading;
    public static int localPlayerId;
    public static Series match;
    public static int matchConfig;
    public static Series matchData;
    public static int matchLength;
    public static int matchMode;
    public static int matchProgress;
    public static int matchType;
    public static int menuCursor;
    public static boolean menuShown;
    public static Menus menus;
    public static MessageBar messageBar;
    public static MessageBox messageBox;
    public static MessageStyle messageStyle;
    public static int mode;
    public static SoundPlayer music;
    public static int musicOption;
    public static TeamTable nameTable;
    public static MessageBox network;
    public static Notifier notifier;
    public static int optionA;
    public static int optionB;
    public static int optionC;
    public static int optionD;
    public static boolean ot;
    public static int overLimit;
    public static MessageBar overlay;
    public static FontStyle packetHeader;
    public static MessageStyle packetOptions;
    public static Canvas painter;
    public static int pl;
    public static int platform;
    public static int playMode;
    public static int playerCount;
    public static int playerOneId;
    public static int playerTeam;
    public static int playerTwoId;
    public static int playingState;
    public static int points;
    public int prefix;
    public static int pressedKey;
    public static int progressStep;
    public static int releasedKey;
    public static int remainingCredits;
    public static Canvas renderer;
    public static int repaintLabel;
    public ResourceCache resourceCache;
    public boolean restoring;
    public boolean resumeReady;
    public static int[] rosterOrder;
    public static Scoreboard scoreboard;
    public static javax.microedition.lcdui.Graphics screenGraphics;
    public static int screenHeight;
    public static int screenId;
    public static Rect screenRect;
    public static int screenWidth;
    public static Image secondBadge;
    public static int secondControl;
    public static int secondPlayerId;
    public static int secondSetting;
    public static int secondSide;
    public static int select;
    public static int selectedOption;
    public static int settingLabel;
    public static Storage settings;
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
    public static int soundOption;
    public static SoundPlayer soundPlayer;
    public static int soundSetting;
    public static boolean spectating;
    public static int speed;
    public static int starPlayerA;
    public static int starPlayerB;
    public static int starRunsA;
    public static int starRunsB;
    public static int starTeamA;
    public static int starTeamB;
    public static int starWicketsA;
    public static int starWicketsB;
    public static int statValue;
    public static Storage statistics;
    public static Storage storage;
    public static Storage store;
    public static int stringCursor;
    public static String[] strings;
    public static TextStyle styleBuffer;
    public static int subMode;
    public int suffix;
    public static int targetIndex;
    public static int teamA;
    public static int teamAnimOffset;
    public static int teamB;
    public static TeamTable teamData;
    public static Image teamFlagA;
    public static Image teamFlagB;
    public static int teamOne;
    public static int teamTwo;
    public static String[] text;
    public static Rect textBounds;
    public static MessageBox textBox;
    public static TextBuffer textBuffer;
    public static TeamTable textData;
    public static TextFont textPainter;
    public static TextStyle textStyle;
    public static String[] texts;
    public static int thirdSetting;
    public static int tickerFont;
    public static FrameTimer timer;
    public static TitleMenu titleMenu;
    public static int tournamentType;
    public static boolean useAI;
    public static int usedCredits;
    public static int variant;
    public static int viewMode;
    public static void activate(int a0) {}
    public static int barHeight() { return 0; }
    public static void beginFrame() {}
    public static void clear(byte[] a0) {}
    public void copyBytes(byte[] a0, byte[] a1, int a2) {}
    public int countLines(int a0) { return 0; }
    public int countStrings(int a0) { return 0; }
    public static void drawSoftKeys(int a0, int a1, boolean a2, Canvas a3) {}
    public static void drawSoftKeys(short a0, short a1, boolean a2, Canvas a3) {}
    public static void drawSoftkeys(int a0, int a1, boolean a2, Canvas a3) {}
    public static void flush(int a0, int a1, boolean a2, Canvas a3) {}
    public static int getBottomHeight() { return 0; }
    public static int getSoftkeyHeight() { return 0; }
    public void initGame() {}
    public static void layoutText(TextFont a0, int a1, byte a2) {}
    public static int lineHeight() { return 0; }
    public void loadLines(int a0, String[] a1) {}
    public void loadStrings(int a0, String[] a1) {}
    public int lookupBank(int a0, int a1) { return 0; }
    public static int margin() { return 0; }
    public static void prepareBuffer(byte[] a0) {}
    static java.util.Random rng = new java.util.Random();
    // A random number from 0 up to, not including, n (0 when n is not positive).
    public static int random(int n) { return n > 0 ? (rng.nextInt() & 0x7fffffff) % n : 0; }
    public static int randomBelow(int n) { return random(n); }
    // A random number from low up to, not including, high.
    public static int randomBetween(int low, int high) { return low + random(high - low); }
    public static int randomRange(int low, int high) { return randomBetween(low, high); }
    public static void releaseImages() {}
    public static void resetFont(MessageBox a0) {}
    public static void resetFont(TextFont a0) {}
    public static void resetMessage(MessageBox a0) {}
    public static void resetPanel(MessageBox a0) {}
    public static void setClip(TextFont a0, Rect a1) {}
    public static void setColor(TextFont a0, int a1) {}
    public static void setFont(TextFont a0, byte a1, int a2) {}
    public static void setFont(TextFont a0, int a1) {}
    public static void setFont(TextFont a0, int a1, int a2) {}
    public static void setFontBounds(TextFont a0, Rect a1) {}
    public static void setFontClip(TextFont a0, Rect a1) {}
    public static void setFontColor(TextFont a0, int a1) {}
    public static void setFontColor(TextFont a0, int a1, int a2) {}
    public static void setFontColor(TextFont a0, int a1, int a2, byte a3) {}
    public static void setFontSize(TextFont a0, int a1) {}
    public static void setFontStyle(TextFont a0, FontStyle a1) {}
    public static void setFontStyle(TextFont a0, byte a1) {}
    public static void setFontStyle(TextFont a0, int a1) {}
    public static void setFrameMode(int a0) {}
    public static void setInputMode(int a0) {}
    public static void setLayout(int a0) {}
    public static void setStyle(TextFont a0, int a1) {}
    public static void setTextAnchor(TextFont a0, int a1) {}
    public static void setTextMode(TextFont a0, int a1) {}
    public void setViewSize(int a0, int a1) {}
    public static void showPanel(MessageBox a0, int a1) {}
    public static int softKeyBarHeight() { return 0; }
    public void swapEntries(int[] a0, int a1, int a2) {}
    public void swapSlots(int[] a0, int a1, int a2) {}
    public int teamIndex(int a0, int a1) { return 0; }
    public static Rect textBounds(byte[] a0, byte a1, int a2) { return null; }
    public static int titleBarHeight() { return 0; }
    public static String toText(byte[] a0) { return null; }
    public void writeText(byte[] a0, byte[] a1, int a2) {}
}
