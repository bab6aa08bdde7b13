package unnamed;

// The play on the field: the bowler's run-up and delivery, the stroke, the fielders, the running and the camera.
// Each ball ends in an outcome handed to its match state (matchState; the static match is that of the last core made).
public class GameCore {
    // the course of a ball (play)
    public static final int IDLE = 0, RUN_UP = 1, RELEASED = 2, LIVE = 3, STROKE = 4, FIELD = 5, DEAD = 6;
    // timing (ms) and the ground (metres; speeds in metres a second)
    public static final int WALK_BACK_MS = 1200, RUN_UP_MS = 700, WINDOW = 120, RUN_MS = 2400, PICKUP_MS = 300;
    // the user bowls: his bowler waits at his mark this long while the user aims (GameLoopUpdater's state 1 does not
    // move the runner on for him), unless fire lets him run in first
    public static final int AIM_MS = 4096;
    // the side of drawField's square: the field-set screen's diagram
    public static final int FIELD_BOX = 60;
    public static final int BOUNDARY = 75, FIELDER_SPEED = 6, THROW_SPEED = 30, GROUND_SPEED = 28, ROLL_SPEED = 15;
    public static final int REACTION_MS = 500, SCALE = 2;
    // line (pixels off the middle stump) beyond which a ball is a wide; speed step from which it is a no-ball
    public static final int WIDE_LINE = 30, NO_BALL_STEP = 7, MAX_AIM = 40;

    public int activePlayer;
    public BallTracker ballTracker = new BallTracker();
    public Actor batsman = new Actor();
    public Actor bowler = new Actor();
    public BowlingSetup bowlingSetup = new BowlingSetup();
    public static Camera camera = new Camera();
    public Controller controller = new Controller(this);
    public static Point cueStart = new Point();
    public static boolean demoMode;
    public Difficulty difficulty = new Difficulty();
    public Actor effects = new Actor();
    // the field set kept on menu 5 (strings 241..246; 3, BALANCED, until one is chosen)
    public static int fieldSetIndex = 3;
    public Goal firstGoal = new Goal();
    public StageRec firstStage = new StageRec();
    // the field view has taken this ball over (state 6); the ball is settled when the sprite's play ends (never set)
    public boolean inFieldView;
    public boolean settleOnSprite;
    public Header header = new Header();
    public static Point hintAnchor = new Point();
    public Hud hud = new Hud();
    public MatchState matchState;
    public boolean leadWillCover;
    public static Point markerPoint = new Point();
    public Markers[] markers = {new Markers(0xFFFF0000), new Markers(0xFFFFFFFF)};
    public static MatchState match;
    // the striker's crease on the ground map
    public static Point origin = new Point();
    public int[] pads = new int[4];
    public Actor pitcher = new Actor();
    public Actor player = new Actor();
    public Image playerIcon = new Image();
    public Actor runner = new Actor();
    public Scene scene = new Scene();
    public GameCoreScoreboard scoreboard = new GameCoreScoreboard();
    public Goal secondGoal = new Goal();
    public StageRec secondStage = new StageRec();
    public int selectedSlot = -1;
    public Selector selector = new Selector();
    public static InputEvents sensor = new InputEvents();
    public static Point spawnPoint = new Point();
    public PointList sprite = new PointList();
    public Stage stage = new Stage();
    public int state;
    public String statusText;
    public static int storedOption;
    public boolean suspended;
    public static Actor table = new Actor();
    public Actor target = new Actor();
    public Goal thirdGoal = new Goal();
    public StageRec thirdStage = new StageRec();
    public Tracker tracker = new Tracker();
    public Trajectory trajectory = new Trajectory();
    public View view = new View();
    public int viewMode;
    public static Point viewOffset = new Point();

    // the screen that drives this core (set by GameplayScreen.prepareDelivery) and its ball-flight simulator
    public GameplayScreen screen;
    public ShotSimulator shotSimulator;
    public int grid;

    // this ball
    public int play;
    public int kph;
    public int line;
    public int swing;
    public boolean noBall;
    public int ballTime;
    public int travelMs;
    public int swingAt = -1;
    public int cpuSwingAt = -1;
    public int shotDir;
    public boolean lofted;
    public boolean contact;
    // the stroke's plan: angle (degrees, 0 straight, + off side), distance (m) and what the field makes of it
    public int shotAngle;
    public int shotDistance;
    public boolean shotLofted;
    public int airMs;
    public int endMs;
    public int planFlags;
    public int planRuns;
    public int fetchMs;
    public int catcher = -1;
    public int interceptAt;
    // the running: runs called, runs completed, ms into the current run
    public int runsCalled;
    public int runsDone;
    public int runProgress;
    public int fieldTime;
    public String lastResult = "";
    public boolean paused;
    public int[] fielderX = new int[10];
    public int[] fielderY = new int[10];

    public GameCore() {
        MatchState state = new MatchState();
        state.core = this;
        matchState = state;
        match = state;
        state.anim = new PointList();
        state.field = new PointList();
        state.batsmanAnim = new PointList();
        origin.set(350, 330);
        cueStart.set(120, 300);
        camera.origin.set(230, 75);
        camera.reset();
        target.origin.set(0, 0);
        // the bowler at the crease as drawCrease puts him; GameplayScreen.resetMeters sets the meters level with him
        bowler.position.set(128, 64);
        placeFielders();
        // the field-set screen (menu 5) centres this frame in its list: drawField's 60-px box, with room above it for
        // the set's name on the list's first row and below for the CURRENT FIELD SET label
        playerIcon.width = FIELD_BOX;
        playerIcon.height = 112;
        // the powerplays' numbers, which the score band shows (strings[161] + n)
        firstStage.messageId = 1;
        secondStage.messageId = 2;
        thirdStage.messageId = 3;
    }

    // ---- the match state's side of things ----

    // The batting side (a team id) of the match state, its battingTeam.
    public int getBattingTeam() { return matchState.battingTeam; }
    // 0 while the user's side bats, 1 while it bowls.
    public int getState() { return state; }
    // A batsman is at the crease: the innings and the match go on.
    public boolean hasBatter() { return !matchState.hasFlag(MatchState.INNINGS_OVER) && !matchState.isMatchOver(); }
    // The stroke at the crease is over (hit, missed or left): the play moves to the field view.
    public boolean isInningOver() { return play == STROKE || matchState.hasFlag(MatchState.INNINGS_OVER) || matchState.isMatchOver(); }
    // The ball has left the crease, so the field view may take over.
    public boolean canScore(Rect area) { return play == STROKE; }

    boolean userBats() { return state == 0; }

    // ---- a new ball ----

    // A new delivery (state 1): the match state moves on (next innings, next over's bowler) and the bowler walks back.
    public void reset() {
        // The match state moves on first, so bowlerIndex below is already the next over's bowler.
        matchState.reset();
        play = IDLE;
        ballTime = 0;
        swingAt = cpuSwingAt = -1;
        contact = false;
        noBall = false;
        runsCalled = runsDone = runProgress = fieldTime = 0;
        planFlags = planRuns = fetchMs = airMs = endMs = 0;
        catcher = -1;
        matchState.ballLive = false;
        matchState.runPrompt = matchState.shotPrompt = matchState.bowlPrompt = false;
        inFieldView = settleOnSprite = false;
        ballTracker.clear();
        pitcher.reset();
        runner.reset();
        // When the user bats the runner walks back for WALK_BACK_MS. When the user bowls he waits
        // AIM_MS for the aim, unless fire ends it.
        runner.start(1, userBats() ? WALK_BACK_MS : AIM_MS);
        // Every third bowler (index % 3 == 2) is kind 1, whose base speed in takeShot is 50 kph
        // rather than 80.
        int kind = matchState.bowlerIndex % 3 == 2 ? 1 : 0;
        pitcher.setMode(kind);
        bowlingSetup.mode = kind;
        player.setLevel(1 + difficulty.getLevel());
        placeFielders();
        camera.reset();
    }

    public void beginSetup() {
        target.angle = 0;
    }

    // The CPU bowler aims when the user bats; the user bats with a straight ground stroke until he chooses.
    public void endSetup() {
        if (userBats()) {
            target.angle = chooseAim(difficulty.getLevel());
            shotDir = 0;
            lofted = false;
        } else {
            target.angle = 0;
        }
        target.position.set(120 + target.angle, 200);
        matchState.shotPrompt = userBats();
        matchState.bowlPrompt = !userBats();
    }

    // The CPU bowler's line: mostly at the stumps, now and then wide of them (pixels off the middle stump).
    public static int chooseAim(int level) {
        // The spread is 24/18/12 px for levels 0/1/2, outside 0..2 clamped. One ball in ten widens
        // to MAX_AIM.
        int spread = 12 + 6 * (2 - (level < 0 ? 0 : level > 2 ? 2 : level));
        if (Game.random(10) == 0) {
            spread = MAX_AIM;
        }
        return Game.randomRange(-spread, spread + 1);
    }

    // The user bowls: the direction keys move the aim (left and right as up and down: a delivery has no length);
    // fire (the centre button) ends state 1's wait.
    public void moveAim(int key) {
        // Keys 6/2 and 1/5 move the aim 3 px at a time, clamped to ±MAX_AIM below. Fire runs the
        // whole AIM_MS off at once.
        if (key == 6 || key == 2) {
            target.angle -= 3;
        } else if (key == 1 || key == 5) {
            target.angle += 3;
        } else if (key == 8 || key == 21) {
            runner.advance(AIM_MS);
        }
        if (target.angle < -MAX_AIM) target.angle = -MAX_AIM;
        if (target.angle > MAX_AIM) target.angle = MAX_AIM;
        target.position.set(120 + target.angle, target.position.y);
    }

    // The aim line from the bowler's hand to the pitching point.
    public Path computePath(Point to, int skill) {
        Path p = new Path();
        p.from.set(120, 60);
        if (to != null) {
            p.to.copyFrom(to);
        }
        p.skill = skill;
        return p;
    }

    // The meters are done: the delivery's speed, line, swing and whether the bowler overstepped.
    public void takeShot(Shot shot) {
        // Example: kind 0 at power 7 bowls 115 kph, and that step is already a no-ball.
        kph = (pitcher.getMode() == 0 ? 80 : 50) + 5 * shot.power;
        line = shot.angle;
        // A spin of 2 gives no swing; lower values swing one way, higher the other.
        swing = shot.spin - 2;
        noBall = shot.power >= NO_BALL_STEP;
        // the ball takes twice its real time down the 20 m pitch, so it can be played on a phone
        travelMs = 144864 / (kph > 0 ? kph : 1);
    }

    // The bowler runs in; he lets go of the ball RUN_UP_MS later.
    public void startShot() {
        play = RUN_UP;
        pitcher.start(1, RUN_UP_MS);
        ballTracker.clear();
        matchState.shotPrompt = matchState.bowlPrompt = false;
    }

    // ---- input ----

    // The user bats: 6 leg side, 1 off side, 2 lofted straight, 5 along the ground straight; fire plays the stroke.
    public void handleInput(int key) {
        if (key == 6) {
            shotDir = -1;
        } else if (key == 1) {
            shotDir = 1;
        } else if (key == 2) {
            shotDir = 0;
            lofted = true;
        } else if (key == 5) {
            shotDir = 0;
            lofted = false;
        }
    }

    // State 6: the direction keys and fire while the ball comes; a tap calls a run while it is in the field.
    public void handleSummaryKey(int key) {
        if (!userBats()) {
            return;
        }
        if (play == FIELD || play == STROKE) {
            if (key == 8 || key == 21) {
                callRun();
            }
            return;
        }
        handleInput(key);
        if (key == 8 || key == 21) {
            swingBat();
        }
    }

    // A tap on the field view: the batsmen run.
    public void skipSummary() {
        if (play == FIELD || play == STROKE) {
            callRun();
        }
    }

    public void swingBat() {
        // Only the first swing while the ball is live counts.
        if (play == LIVE && swingAt < 0) {
            swingAt = ballTime;
            batsman.setState(1);
        }
    }

    public void callRun() {
        // Only one run is under way at a time: a tap while a called run is unfinished is ignored.
        if ((play != FIELD && play != STROKE) || !fieldedStroke() || runsCalled > runsDone) {
            return;
        }
        runsCalled++;
        matchState.runPrompt = false;
    }

    // A stroke the field stops (off a no-ball too): no boundary, catch, wicket, wide or missed ball, so the batsmen may run.
    boolean fieldedStroke() {
        // Only plan's fielded branches leave planFlags at 0. A missed ball carries RUNS, so no
        // runs are taken off it.
        return (planFlags & ~MatchState.NO_BALL) == 0;
    }

    // ---- the frame ----

    public void update(int layer, int frame, long delta) {
        // dt is kept to 0..200 ms: a long stall moves play on at most 200 ms in a frame, and time
        // never runs back.
        int dt = delta < 0 ? 0 : delta > 200 ? 200 : (int) delta;
        if (paused) {
            return;
        }
        if (layer == 0) {
            updateCrease(dt);
        } else {
            updateField(dt);
        }
    }

    void updateCrease(int dt) {
        stage.startPoint.set(120, 60);
        stage.anchorPoint.set(120, Game.screenHeight - 80);
        switch (play) {
            case IDLE:
                runner.advance(dt);
                break;
            case RUN_UP:
                pitcher.advance(dt);
                if (pitcher.isDone()) {
                    pitcher.setState(0);
                    play = RELEASED;
                }
                break;
            case RELEASED:
                // enterState(6) sets the match phase to 0: the ball is on its way
                if (matchState.phase == 0) {
                    play = LIVE;
                    ballTime = 0;
                    matchState.ballLive = true;
                    if (!userBats()) {
                        // The CPU batsman picks his swing time, a direction of -1..1 and a lofted
                        // stroke one time in three.
                        cpuSwingAt = chooseCpuSwing(travelMs, line, difficulty.getLevel());
                        shotDir = Game.randomRange(-1, 2);
                        lofted = Game.random(3) == 0;
                    }
                }
                break;
            case LIVE:
                ballTime += dt;
                // posX runs 0..32768 over the flight and can pass 32768 by up to WINDOW ms. The
                // multiply is done in long so it cannot overflow.
                ballTracker.posX = travelMs > 0 ? (int) ((long) ballTime * 32768 / travelMs) : 32768;
                // The CPU's swing is taken as its chosen ms, not this frame's time, so the judging
                // does not depend on the frame length.
                if (cpuSwingAt >= 0 && swingAt < 0 && ballTime >= cpuSwingAt) {
                    swingAt = cpuSwingAt;
                }
                // A swing made before arrival is judged at travelMs, and a later one at swingAt.
                // With no swing by travelMs + WINDOW the ball is judged as left, so a swing after
                // that never connects.
                if ((swingAt >= 0 && ballTime >= travelMs && ballTime >= swingAt) || ballTime >= travelMs + WINDOW) {
                    judge();
                }
                break;
            default:
                break;
        }
    }

    // When the CPU batsman swings (ms after release), or -1 if he leaves the ball: the harder the level, the nearer the ideal.
    public static int chooseCpuSwing(int travelMs, int line, int level) {
        int abs = line < 0 ? -line : line;
        // Past 22 px off the middle stump, the CPU leaves the ball half the time.
        if (abs > WIDE_LINE - 8 && Game.random(2) == 0) {
            return -1;
        }
        // Spreads are 180/130/80 ms for levels 0/1/2. At level 2 every swing falls inside the ±120
        // ms WINDOW; at level 0 some miss.
        int spread = 180 - 50 * (level < 0 ? 0 : level > 2 ? 2 : level);
        return travelMs + Game.randomRange(-spread, spread + 1);
    }

    // The ball reaches the bat: a stroke, or the ball goes past to the stumps or the keeper.
    void judge() {
        int err = swingAt - travelMs;
        int abs = line < 0 ? -line : line;
        contact = swingAt >= 0 && err <= WINDOW && err >= -WINDOW;
        if (contact) {
            int q = WINDOW - (err < 0 ? -err : err);
            // Each 3 ms of lateness turns the stroke 1 degree to the off side, and earliness turns
            // it to the leg side. Example: 90 ms late with shotDir 0 gives about +30 degrees.
            int angle = shotDir * 60 + err / 3 + Game.randomRange(-10, 11);
            int dist;
            if (lofted) {
                // Perfect timing (q 120) carries 95 m or more, always a six. Any err within 34 ms
                // gives q ≥ 86 and at least 75 m.
                dist = 25 + q * 70 / WINDOW + Game.randomRange(0, 16);
            } else {
                // Example: perfect timing at 115 kph gives 20 + 45 + 11 = 76 m or more, past the
                // boundary unless cut off.
                dist = 20 + q * 45 / WINDOW + kph / 10 + Game.randomRange(0, 16);
            }
            plan(angle, dist, lofted);
        } else {
            // plan still runs so the nearest fielder to the stumps becomes catcher. Its runs and
            // endMs are then overwritten below.
            plan(180, 0, false);
            planRuns = 0;
            // Inside the stumps it is bowled if he swung and LBW if he left it. Past WIDE_LINE it
            // is a wide; in between it is a plain miss.
            if (abs <= Shot.STUMP_HALF) {
                planFlags = swingAt >= 0 ? MatchState.BOWLED : MatchState.LBW;
            } else if (abs > WIDE_LINE) {
                planFlags = MatchState.WIDE;
            } else {
                planFlags = MatchState.RUNS;
            }
            // answered on the first frame of the field view: with no stroke, updateTurn may leave it at once for state 11
            endMs = 0;
        }
        // A no-ball takes no wicket: any outcome in MatchState.OUT, a catch included, becomes RUNS
        // before NO_BALL is added. With RUNS set, fieldedStroke is false, so nobody runs off a
        // caught no-ball.
        if (noBall) {
            if ((planFlags & MatchState.OUT) != 0) {
                planFlags = MatchState.RUNS;
            }
            planFlags |= MatchState.NO_BALL;
        }
        launchShotSimulator();
        matchState.ballLive = true;
        play = STROKE;
    }

    // The simulator flies the ball the way of the stroke (the field view relaunches it from the crease).
    void launchShotSimulator() {
        if (shotSimulator == null) {
            return;
        }
        // shotAngle -180..180 becomes 0..359 (-60 gives 300; no contact gives 180). A straight
        // stroke is sent as yaw 1, never 0.
        int yaw = ((contact ? shotAngle : 180) + 360) % 360;
        if (yaw == 0) {
            yaw = 1;
        }
        int p = contact ? (shotLofted ? 35 : 15) : 10;
        shotSimulator.setAimPoint(0, 0);
        shotSimulator.startShot(10 + shotDistance / 2, p, yaw, 0);
    }

    // ---- the field ----

    // The field set the screen shows (hud.fieldSet: the one kept, or the one previewed on menu 5).
    void placeFielders() {
        int[] angles = FieldSetup.ANGLES[hud.fieldSet];
        int[] distances = FieldSetup.DISTANCES[hud.fieldSet];
        for (int i = 0; i < 9; i++) {
            fielderX[i] = polarX(angles[i], distances[i]);
            fielderY[i] = polarY(angles[i], distances[i]);
        }
        // the bowler, back on his way to the stumps
        fielderX[9] = 0;
        fielderY[9] = 18;
    }

    static int polarX(int angle, int dist) {
        // Rounds to the nearest metre. Angle 0 points straight up the ground, and + is the off
        // side (x > 0). Example: 90 degrees at 30 m gives (30, 0).
        return (int) Math.floor(Math.sin(Math.toRadians(angle)) * dist + 0.5);
    }

    static int polarY(int angle, int dist) {
        return (int) Math.floor(Math.cos(Math.toRadians(angle)) * dist + 0.5);
    }

    static int distance(int x0, int y0, int x1, int y1) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    // ms for the ball to travel d metres along the stroke
    public int ballTimeAt(int d) {
        // A lofted ball flies its carry in airMs and then rolls at 15 m/s. Example: a 40 m loft
        // lands at 1800 ms and reaches 50 m at 2466 ms. Along the ground, 56 m takes 2000 ms.
        if (shotLofted) {
            if (d <= shotDistance) {
                return shotDistance > 0 ? d * airMs / shotDistance : 0;
            }
            return airMs + (d - shotDistance) * 1000 / ROLL_SPEED;
        }
        return d * 1000 / GROUND_SPEED;
    }

    // What the field makes of a stroke: a six or a catch in the air, a four along the ground, or a fielder's stop
    // (fetchMs: when the ball is back at the stumps; planRuns: the runs that fit in that time).
    public void plan(int angle, int dist, boolean lofted) {
        while (angle > 180) angle -= 360;
        while (angle < -180) angle += 360;
        shotAngle = angle;
        shotDistance = dist;
        shotLofted = lofted;
        // Example: a 40 m loft is up for 600 + 1200 = 1800 ms.
        airMs = lofted ? 600 + dist * 30 : 0;
        planFlags = 0;
        planRuns = 0;
        catcher = -1;
        interceptAt = 0;
        runsCalled = runsDone = runProgress = 0;
        fetchMs = 0;
        // The six is decided before any catch, so no fielder can catch a lofted ball of 75 m or
        // more.
        if (lofted && dist >= BOUNDARY) {
            planFlags = MatchState.SIX;
            planRuns = 6;
            endMs = airMs;
            return;
        }
        if (lofted) {
            int lx = polarX(angle, dist);
            int ly = polarY(angle, dist);
            // The first fielder in index order who can reach the landing spot in time makes the
            // catch, not the nearest. Example: from 20 m away it takes 500 + 3333 = 3833 ms, and a
            // 40 m lofted ball is up for only 1800 ms.
            for (int i = 0; i < 10; i++) {
                int t = REACTION_MS + distance(fielderX[i], fielderY[i], lx, ly) * 1000 / FIELDER_SPEED;
                if (t <= airMs) {
                    catcher = i;
                    planFlags = MatchState.CAUGHT;
                    endMs = airMs;
                    return;
                }
            }
        }
        // A lofted ball rolls a quarter of its carry past landing: 40 m carried ends at 50 m.
        int total = lofted ? dist + dist / 4 : dist;
        int reach = total < BOUNDARY ? total : BOUNDARY;
        // The path is walked in 2 m steps. The first point some fielder reaches no later than the
        // ball is where it is cut off, with the lower index winning at the same point.
        for (int d = 2; d <= reach; d += 2) {
            int tb = ballTimeAt(d);
            int px = polarX(angle, d);
            int py = polarY(angle, d);
            for (int i = 0; i < 10; i++) {
                int tf = REACTION_MS + distance(fielderX[i], fielderY[i], px, py) * 1000 / FIELDER_SPEED;
                if (tf <= tb) {
                    catcher = i;
                    interceptAt = d;
                    fielded(tb, px, py);
                    return;
                }
            }
        }
        // A lofted ball short of 75 m that rolls past the boundary uncut is a four.
        if (total >= BOUNDARY) {
            planFlags = MatchState.FOUR;
            planRuns = 4;
            endMs = ballTimeAt(BOUNDARY);
            return;
        }
        // nobody cut it off: the nearest fielder picks it up where it stops
        int px = polarX(angle, total);
        int py = polarY(angle, total);
        // If there is a tie, the lower index keeps the ball.
        int best = 0;
        int bestT = Integer.MAX_VALUE;
        for (int i = 0; i < 10; i++) {
            int tf = REACTION_MS + distance(fielderX[i], fielderY[i], px, py) * 1000 / FIELDER_SPEED;
            if (tf < bestT) {
                bestT = tf;
                best = i;
            }
        }
        catcher = best;
        interceptAt = total;
        int tb = ballTimeAt(total);
        // He picks it up at the later of the ball stopping and his arriving.
        fielded(tb > bestT ? tb : bestT, px, py);
    }

    void fielded(int pickMs, int px, int py) {
        // Example: picked up at 3000 ms, 30 m out: 3000 + 300 + 1000 = 4300 ms, worth 1 run.
        fetchMs = pickMs + PICKUP_MS + distance(px, py, 0, 0) * 1000 / THROW_SPEED;
        planRuns = decideRuns(fetchMs);
        endMs = fetchMs;
    }

    // The runs the batsmen can complete before the ball is back at the stumps (never more than three).
    public static int decideRuns(int fetchMs) {
        // Each run takes RUN_MS, 2400 ms, so 4800 ms gives 2 runs and 7200 ms or more gives 3.
        int n = fetchMs / RUN_MS;
        return n > 3 ? 3 : n < 0 ? 0 : n;
    }

    void updateField(int dt) {
        if (play == STROKE) {
            play = FIELD;
            fieldTime = 0;
            // The CPU calls all its planned runs at once, so it never runs itself out.
            if (!userBats() && (planFlags & (MatchState.SIX | MatchState.FOUR | MatchState.CAUGHT)) == 0) {
                // the CPU's batsmen run what they safely can
                runsCalled = planRuns;
            }
            if (screen != null && screen.gameplayFinished) {
                // updateTurn has left the field view at once, as it does for a flight it draws at yaw 0 (a straight
                // one as well as none): the stroke is settled now, with the runs called
                screen.gameplayFinished = false;
                // endMs 0 makes the ball's outcome go to the match state later this same frame.
                runsDone = runsCalled;
                endMs = 0;
            }
            matchState.runPrompt = userBats() && fieldedStroke();
            showRunPrompt();
        }
        if (play != FIELD) {
            return;
        }
        fieldTime += dt;
        if (runsCalled > runsDone) {
            runProgress += dt;
            if (runProgress >= RUN_MS) {
                runsDone++;
                runProgress = 0;
                // The prompt comes back only while the ball is still out.
                matchState.runPrompt = userBats() && fieldedStroke() && fieldTime < endMs;
                showRunPrompt();
            }
        }
        followBall();
        if (fieldTime < endMs) {
            return;
        }
        // RUNS is stripped here; finish adds it back when nothing but WIDE or NO_BALL is left.
        int flags = planFlags & ~MatchState.RUNS;
        int runs = planRuns;
        // On a fielded stroke the runs are those completed, not those planned. A run still under
        // way when the ball is back turns the ball into a run out, but only once runProgress has
        // moved past 0.
        if ((flags & (MatchState.SIX | MatchState.FOUR | MatchState.OUT | MatchState.WIDE)) == 0) {
            runs = runsDone;
            if (runsCalled > runsDone && runProgress > 0) {
                flags |= MatchState.RUN_OUT;
            }
        } else if ((flags & MatchState.WIDE) != 0) {
            runs = 0;
        }
        finish(flags, runs);
    }

    // The field view shows "Tap on screen to run" while the screen is busy waiting for the user's call.
    void showRunPrompt() {
        if (screen != null) {
            screen.busy = matchState.runPrompt;
        }
    }

    // The ball is dead: its outcome goes to the match state.
    void finish(int flags, int runs) {
        play = DEAD;
        matchState.runPrompt = false;
        matchState.pendingRuns = runs;
        // A ball with no event flag, or only WIDE or NO_BALL, is marked RUNS.
        if ((flags & ~(MatchState.WIDE | MatchState.NO_BALL)) == 0) {
            flags |= MatchState.RUNS;
        }
        matchState.answer(flags);
        // The text comes from the match state's result after answer, not from the local flags.
        lastResult = describe(matchState.ballResult, matchState.ballRunsTotal);
        if (contact) {
            firstGoal.add(matchState.batRuns);
        }
    }

    public static String describe(int flags, int runs) {
        // Dismissals win over boundaries, and boundaries over a wide.
        if ((flags & MatchState.BOWLED) != 0) return "BOWLED!";
        if ((flags & MatchState.CAUGHT) != 0) return "CAUGHT!";
        if ((flags & MatchState.LBW) != 0) return "LBW!";
        if ((flags & MatchState.RUN_OUT) != 0) return "RUN OUT!";
        if ((flags & MatchState.STUMPED) != 0) return "STUMPED!";
        if ((flags & MatchState.SIX) != 0) return "SIX!";
        if ((flags & MatchState.FOUR) != 0) return "FOUR!";
        if ((flags & MatchState.WIDE) != 0) return "WIDE";
        String s = runs == 0 ? "NO RUN" : runs == 1 ? "1 RUN" : runs + " RUNS";
        return (flags & MatchState.NO_BALL) != 0 ? "NO BALL, " + s : s;
    }

    // Where the ball is now (metres from the striker's stumps) and the camera on it.
    void followBall() {
        int d = 0;
        if (contact) {
            int total = shotLofted ? shotDistance + shotDistance / 4 : shotDistance;
            if (catcher >= 0 && interceptAt > 0) {
                total = interceptAt;
            }
            // d is the last whole metre the ball has reached by fieldTime, capped at its stopping
            // or cut-off point.
            for (d = 0; d < total && ballTimeAt(d + 1) <= fieldTime; d++) {
            }
            // Once the throw back is in the air, the ball is drawn at the stumps.
            if (fetchMs > 0 && fieldTime > fetchMs - distance(polarX(shotAngle, d), polarY(shotAngle, d), 0, 0) * 1000 / THROW_SPEED) {
                d = 0;
            }
        }
        // The ground is drawn SCALE px to the metre, with up the ground being up the screen.
        int bx = origin.x + polarX(shotAngle, d) * SCALE;
        int by = origin.y - polarY(shotAngle, d) * SCALE;
        markers[0].position.set(bx, by);
        markers[1].position.set(origin.x, origin.y);
        markerPoint.set(bx, by);
        camera.follow(bx, by);
    }

    // ---- drawing ----

    public void draw(int layer) {
        // the ground under the crease view (paintStage(0) draws it itself)
        if (layer == 0 && Game.graphics != null) {
            scene.draw();
        }
        drawLayer(layer);
    }

    public void drawLayer(int layer) {
        if (Game.graphics == null) {
            return;
        }
        if (layer == 0) {
            drawCrease();
        } else {
            drawGround();
        }
        drawHud();
    }

    // The crease from the batsman's end; CHANGE VIEW (viewMode 1) looks from the bowler's end, the ends changing places.
    void box(Canvas g, int x, int y, int w, int h, int color, boolean fill) {
        // Mirroring the top edge keeps the box's height. Example: on a 320 px screen, y 40 h 20 is
        // drawn at 240.
        g.fillRect(x, viewMode == 1 ? Game.screenHeight - 20 - y - h : y, w, h, color, fill);
    }

    void drawCrease() {
        Canvas g = Game.graphics;
        int w = Game.screenWidth;
        int h = Game.screenHeight;
        int top = 60;
        int bottom = h - 80;
        box(g, w / 2 - 22, top - 20, 44, bottom - top + 40, 0xFFD2B77A, true);
        box(g, w / 2 - 6, top - 6, 12, 6, 0xFF8B4513, true);
        box(g, w / 2 - 6, bottom - 14, 12, 14, 0xFF8B4513, true);
        // the bowler: at his mark, running in, then at the crease
        int by = play == IDLE ? 10 : play == RUN_UP ? 10 + (top - 10) * pitcher.time / RUN_UP_MS : top;
        box(g, w / 2 + 8, by - 14, 6, 14, 0xFFFFFFFF, true);
        // the aim
        if (play <= RELEASED && !userBats()) {
            box(g, w / 2 + target.angle - 3, (top + bottom) / 2 - 3, 6, 6, 0xFFFF0000, false);
        }
        // the batsman, his bat raised once he swings
        box(g, w / 2 - 16, bottom - 22, 7, 22, 0xFFFFFFFF, true);
        box(g, w / 2 - 10 + (swingAt >= 0 ? 6 : 0), bottom - 20, 3, 14, 0xFF6B3A1E, true);
        if (play == LIVE) {
            int p = travelMs > 0 ? ballTime * 1024 / travelMs : 1024;
            int x = w / 2 + (line * p + swing * 4 * p * p / 1024) / 1024;
            int y = top + (bottom - top) * p / 1024;
            box(g, x - 2, y - 2, 4, 4, 0xFFCC0000, true);
        }
    }

    void drawGround() {
        Canvas g = Game.graphics;
        scene.draw();
        int cx = origin.x - camera.x;
        int cy = origin.y - camera.y;
        g.fillRect(cx - 5, cy - 40, 10, 42, 0xFFD2B77A, true);
        for (int i = 0; i < 10; i++) {
            g.fillRect(cx + fielderX[i] * SCALE - 3, cy - fielderY[i] * SCALE - 6, 6, 12, 0xFF2040C0, true);
        }
        // the batsmen between the creases: one goes up the pitch as the other comes down
        int run = runsCalled > runsDone ? runProgress * 40 / RUN_MS : 0;
        // The batsmen stand 40 px apart, and each completed run swaps which way the first one
        // goes.
        int pos = (runsDone & 1) == 0 ? run : 40 - run;
        g.fillRect(cx - 12, cy - pos - 8, 6, 14, 0xFFFFFFFF, true);
        g.fillRect(cx + 6, cy - 40 + pos - 8, 6, 14, 0xFFFFFFFF, true);
        Point b = markers[0].position;
        g.fillRect(b.x - camera.x - 2, b.y - camera.y - 2, 4, 4, 0xFFCC0000, true);
    }

    // The score line at the top: runs/wickets, overs, the target, the last ball and the speed.
    public void drawHud() {
        if (Game.graphics == null || Game.font == null) {
            return;
        }
        Game.graphics.fillRect(0, 0, Game.screenWidth, 24, 0xC0000000, true);
        StringBuffer s = new StringBuffer();
        s.append(matchState.getRuns()).append('/').append(matchState.getWickets()).append("  OV ").append(matchState.getOvers()).append('.').append(matchState.getBalls());
        // The target is shown only in the last innings.
        if (matchState.target > 0 && matchState.inningsIndex == matchState.inningsTotal - 1) {
            s.append("  T ").append(matchState.target);
        }
        Game.setFontStyle(Game.font, 4);
        Game.font.drawText(Game.graphics, 4, 4, s.toString().getBytes(), 0, TextFont.LEFT);
        // Nothing is shown in the field view. The speed shows from release until the stroke, and
        // the last result at other times.
        String right = play == FIELD ? null : play >= LIVE && play <= STROKE ? kph + " KPH" : lastResult;
        if (right != null && right.length() > 0) {
            byte[] b = right.getBytes();
            Game.font.drawText(Game.graphics, Game.screenWidth - 4 - Game.font.stringWidth(b, 4), 4, b, 0, TextFont.LEFT);
        }
    }

    // ---- the rest the screens call ----

    // The match intro (menu 17): the ground idles behind the card.
    public void update(int frame, long delta) {
        stage.update();
    }

    public void render(int frame, long delta) {
    }

    public void drawEffects() {
    }

    // The squad menu's field diagram: the fielders as dots in a 60 by 60 box.
    public void drawField(int left, int top) {
        if (Game.graphics == null) {
            return;
        }
        for (int i = 0; i < 10; i++) {
            int r = FIELD_BOX / 2;
            // The 75 m boundary maps to the box's half width (30 px), with up the ground drawn up.
            Game.graphics.fillRect(left + r + fielderX[i] * r / BOUNDARY - 1, top + r - fielderY[i] * r / BOUNDARY - 1, 3, 3, 0xFFFFFFFF, true);
        }
    }

    // The field view's phases (state 6): it follows the ball by itself (resetBall); viewMode stays the user's crease view.
    public void setPhase(int phase) {
    }

    // The field view takes over from the crease: the ball leaves the bat.
    public void resetBall() {
        ballTracker.clear();
        followBall();
    }

    public void bind(ShotSimulator shotSimulator, int grid) {
        this.shotSimulator = shotSimulator;
        this.grid = grid;
    }

    public void setGameOver(boolean over) {
        // the outcome screens are done: the next ball follows after the pause of state 8
        if (screen != null) {
            screen.outcomeDone = over;
        }
    }

    public void startMatch(int team, int slot, int mode) {
        activePlayer = team;
        selectedSlot = slot;
        matchState.clearAll();
    }

    public void advance(int n) {
        pitcher.reset();
    }

    public void setPaused(boolean paused) { this.paused = paused; }
    public boolean isPaused() { return paused; }
    public String getStatusText() { return statusText; }
    public boolean hasStatusText() { return statusText != null; }
    public void loadLayer(int layer) { }
    public void release(boolean partial) { }
    public void enableTab(int tab) { }
    public void setSoftKeyEnabled(int key, boolean on) { }
    public void setSoftKeyVisible(int key, boolean on) { }
    public void setTextureMode(boolean on) { }
    public void setTickerActive(boolean on) { }
    // Menu 5 opens: the field set under its cursor (selector) is the one shown until SELECT keeps it or BACK reverts.
    public void onFinish() { suspended = false; hud.showFieldSet(selector.choice); placeFielders(); }
    public void clearPads() { for (int i = 0; i < pads.length; i++) pads[i] = 0; }
    public void attach(int pad, int key) { }

    public static boolean rectsIntersect(int x0, int y0, int w0, int h0, int x1, int y1, int w1, int h1) {
        // Edges that only touch do not count as an overlap.
        return x0 < x1 + w1 && x1 < x0 + w0 && y0 < y1 + h1 && y1 < y0 + h0;
    }
}
