package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class GameCore {
    public int activePlayer;
    public BallTracker ballTracker;
    public Actor batsman;
    public MatchState batting;
    public Actor bowler;
    public BowlingSetup bowlingSetup;
    public static Camera camera;
    public Controller controller;
    public static Point cueStart;
    public static boolean demoMode;
    public Difficulty difficulty;
    public Actor effects;
    public static int fieldSetIndex;
    public Goal firstGoal;
    public StageRec firstStage;
    public boolean flagB;
    public boolean flagC;
    public Header header;
    public static Point hintAnchor;
    public Hud hud;
    public static MatchState innings;
    public MatchState input;
    public MatchState io;
    public boolean leadWillCover;
    public static Point markerPoint;
    public Markers[] markers;
    public static MatchState match;
    public static Point origin;
    public int[] pads;
    public Actor pitcher;
    public Actor player;
    public Image playerIcon;
    public static int previewTheme;
    public Actor runner;
    public Scene scene;
    public GameCoreScoreboard scoreboard;
    public Goal secondGoal;
    public StageRec secondStage;
    public int selectedSlot;
    public Selector selector;
    public static InputEvents sensor;
    public static MatchState session;
    public static Point spawnPoint;
    public PointList sprite;
    public Stage stage;
    public int state;
    public String statusText;
    public static int storedOption;
    public boolean suspended;
    public static Actor table;
    public Actor target;
    public Goal thirdGoal;
    public StageRec thirdStage;
    public Tracker tracker;
    public Trajectory trajectory;
    public View view;
    public int viewMode;
    public static Point viewOffset;
    public GameCore() {
        MatchState state = new MatchState();
        state.core = this;
        io = batting = input = state;
        innings = session = match = state;
    }
    public GameCore(Game a0) {
        this();
    }
    public void advance(int a0) {}
    public void attach(int a0, int a1) {}
    public void beginSetup() {}
    public void bind(ShotSimulator a0, int a1) {}
    public boolean canScore(Rect a0) { return false; }
    public void clearPads() {}
    public Path computePath(Point a0, int a1) { return null; }
    public void draw(int a0) {}
    public void drawEffects() {}
    public void drawField(int a0, int a1) {}
    public void drawHud() {}
    public void drawLayer(int a0) {}
    public void enableTab(int a0) {}
    public void endSetup() {}
    // The batting side (a team id) of the match state.
    public int getBattingSide() { return io.battingSide; }
    // 0 while the user's side bats, 1 while it bowls.
    public int getState() { return state; }
    public String getStatusText() { return null; }
    public void handleInput(int a0) {}
    public void handleSummaryKey(int a0) {}
    // A batsman is at the crease: the innings and the match go on.
    public boolean hasBatter() { return !io.hasFlag(MatchState.INNINGS_OVER) && !io.isMatchOver(); }
    public boolean hasStatusText() { return false; }
    // The innings (or the match) has ended with the last ball.
    public boolean isInningOver() { return io.hasFlag(MatchState.INNINGS_OVER) || io.isMatchOver(); }
    public boolean isPaused() { return false; }
    public void loadLayer(int a0) {}
    public void onFinish() {}
    public static boolean rectsIntersect(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) { return false; }
    public void refresh() {}
    public void release(boolean a0) {}
    public void render(int a0, long a1) {}
    public void reset() {}
    public void resetBall() {}
    public void resetTable() {}
    public void setGameOver(boolean a0) {}
    public void setPaused(boolean a0) {}
    public void setPhase(int a0) {}
    public void setSoftKeyEnabled(int a0, boolean a1) {}
    public void setSoftKeyVisible(int a0, boolean a1) {}
    public void setTextureMode(boolean a0) {}
    public void setTickerActive(boolean a0) {}
    public void skipSummary() {}
    public void startMatch(int a0, int a1, int a2) {}
    public void startShot() {}
    public void takeShot(Shot a0) {}
    public void update(int a0, int a1, long a2) {}
    public void update(int a0, long a1) {}
    public void updateAfterIntro(int a0, long a1) {}
}
