package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import java.util.Vector;

// The match's state and rules: sides, overs, runs, wickets and innings, results, series formats, scenarios and the ticker messages.
// GameCore holds it as matchState, and the last core made as the static GameCore.match.
public class MatchState {
    // Flags of a ball (hasFlag): how it ended.
    public static final int RUNS = 1, BOWLED = 2, CAUGHT = 4, LBW = 8, RUN_OUT = 16, STUMPED = 32;
    public static final int WIDE = 128, NO_BALL = 64, FOUR = 256, SIX = 512;
    /**
     * Testing against OUT catches any kind of dismissal.
     */
    public static final int OUT = BOWLED | CAUGHT | LBW | RUN_OUT | STUMPED;
    // Flags of the match, set when a ball is committed.
    public static final int OVER_DONE = 1024, INNINGS_OVER = 2048, MATCH_OVER = 4096, SUMMARY = 8192;
    public static final int TIP = 32768, DAY_OVER = 262144;
    // Results (hasResult, result): a draw or tie, the user's side won, the CPU's side won.
    public static final int DRAW = 1, USER_WON = 2, CPU_WON = 4;
    public static final int DAYS = 5;
    // Scenarios 1..20: overs, runs to get, wickets in hand.
    static final int[] SCENARIO_OVERS = {1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 7, 8, 9, 10};
    static final int[] SCENARIO_RUNS = {8, 12, 14, 18, 22, 24, 28, 32, 30, 36, 42, 40, 46, 52, 55, 62, 68, 76, 85, 95};
    static final int[] SCENARIO_WICKETS = {3, 2, 4, 3, 2, 5, 3, 2, 5, 4, 3, 6, 5, 4, 6, 5, 6, 7, 8, 10};

    // the ball in play as the play code (GameplayScreen, GameLoopUpdater, ScoreOverlay) sets and reads it
    public PointList anim;
    public PointList batsmanAnim;
    public PointList field;
    public boolean ballLive;
    public boolean bunt;
    public boolean canRun;
    public boolean simulatedNoBall;
    public boolean cueLocked;
    public boolean cueRaised;
    public boolean down;
    public boolean hasRunner;
    public boolean hit;
    public boolean isRemote;
    public boolean locked;
    public boolean pauseAllowed = true;
    public boolean pendingReplay;
    public boolean refreshNeeded;
    public boolean restartPending;
    public boolean resumed;
    public boolean runPrompt;
    public boolean shotPrompt;
    public boolean bowlPrompt;
    public boolean showTip;
    public boolean skipSetup;
    public boolean simulatedWide;
    public boolean trackLocked;
    public boolean up;
    public int simulatedFlags;
    public int pendingRuns;
    // the crease as sync last read it
    public int syncedStriker;
    public int syncedNonStriker;
    public int syncedBowler;
    public int phase;
    public int replayCount;
    public int runSpeed;
    public int status;
    public int firstControl;
    public int secondControl;
    public long elapsed;

    // sides (team ids): batting and bowling in this innings, batting first and second, home and away, the user's and the CPU's
    public int battingTeam;
    public int bowlingTeam;
    public int firstTeam = -1, secondTeam = -1;
    public int homeTeam, awayTeam;
    public int userTeam, cpuTeam = 1;
    // rules
    public int playMode, format, oversLimit = 5, wicketLimit = 10, inningsTotal = 2, target;
    public int ballsPerOver = 6, syncedBallsPerOver = 6;
    // this innings as sync last read it (runs, wickets, balls, overs and balls in the over), and the last ball's flags
    public int totalRuns, totalWickets, totalBalls, ballResult, oversBowled, ballsInOver;
    public int inningsIndex;
    public boolean[] inningsComplete = new boolean[4];
    public int[] innRuns = new int[4], innWickets = new int[4], innBalls = new int[4], innTeam = new int[4], innExtras = new int[4];
    public int matchBalls, syncedMatchBalls, syncedInnings;
    // batsmen and bowlers by batting/bowling position
    public int strikerIndex, nonStrikerIndex, bowlerIndex, nextBatter, lastOverBowler = -1, bowlerCount = 6;
    public int[] bowlerBalls = new int[11];
    public boolean bowlerChanged;
    // the last ball
    public int batRuns, extrasRuns, ballRunsTotal;
    public boolean legalBall, answered, started, pendingInnings;
    public int result;
    // players at the crease (players[playerIndex] is the striker) and the bowler (bowlers[bowlerSlot])
    public PlayerInfo[] players = {new PlayerInfo(), new PlayerInfo()};
    public PlayerInfo[] bowlers = {new PlayerInfo()};
    public int playerIndex, bowlerSlot;
    public Fixture[] bowlerEntries = new Fixture[11];
    public int flags;
    public int state;
    GameCore core;
    Vector messages = new Vector();

    public MatchState() {
        for (int i = 0; i < bowlerEntries.length; i++) {
            bowlerEntries[i] = new Fixture();
        }
    }

    // ---- set-up ----

    // The rules: play mode 0 quick / 1 series / 2 scenario, series format 0 Test / 1 one-day / 2 T20, overs per innings (per day in a Test).
    public void configure(int playMode, int format, int overs) {
        this.playMode = playMode;
        this.format = format;
        // Overs of 0 or less fall back to 5.
        oversLimit = overs > 0 ? overs : 5;
        wicketLimit = 10;
        inningsTotal = isTest() ? 4 : 2;
    }

    public boolean isTest() {
        return playMode == 1 && format == 0;
    }

    static int oversFromGame() {
        if (Game.oversShown > 0) return Game.oversShown;
        if (Game.overs > 0) return Game.overs;
        if (Game.defaultOvers > 0) return Game.defaultOvers;
        return 5;
    }

    // Starts the match the menus set up: mode, format and overs from Game, sides from the toss (setFirst/setSecond).
    public void start() {
        configure(Game.mode, Game.formatChoice, oversFromGame());
        int user = Game.pl;
        // When Game.cpl is unset or equals the user, the CPU is the other of teams 0 and 1: user 0
        // gives CPU 1.
        int cpu = Game.cpl >= 0 && Game.cpl != user ? Game.cpl : 1 - user;
        if (playMode == 2) {
            scenario(Options.level, user, cpu);
            return;
        }
        int first = firstTeam >= 0 ? firstTeam : user;
        int second = secondTeam >= 0 && secondTeam != first ? secondTeam : (first == user ? cpu : user);
        begin(first, second, user);
    }

    // A new match: first bats first; user is the user's side.
    public void begin(int first, int second, int user) {
        userTeam = user;
        cpuTeam = user == first ? second : first;
        firstTeam = first;
        secondTeam = second;
        // The CPU's side is always home.
        homeTeam = cpuTeam;
        awayTeam = userTeam;
        result = 0;
        flags = 0;
        matchBalls = 0;
        target = 0;
        Game.inningsTotal = inningsTotal;
        // the screen's bowler cap reads the overs from Game.overs, in a Test also altOverLimit and limit
        if (playMode != 2) {
            Game.overs = oversLimit;
        }
        // A Test runs five days of overs: 90 a day gives 450.
        if (isTest()) Game.altOverLimit = Game.limit = oversLimit * DAYS;
        // One innings (a day in a Test) in balls: 5 overs give 30.
        Game.progressStep = oversLimit * ballsPerOver;
        Game.matchProgress = 0;
        for (int i = 0; i < 4; i++) {
            innRuns[i] = innWickets[i] = innBalls[i] = innExtras[i] = 0;
            // Even innings go to the side batting first, odd ones to the other (0 and 2, then 1
            // and 3).
            innTeam[i] = (i & 1) == 0 ? first : second;
            inningsComplete[i] = false;
        }
        messages.removeAllElements();
        started = true;
        answered = false;
        // no ball yet: the HUD's top line shows no result of the last match's last ball
        if (core != null) {
            core.lastResult = "";
        }
        // This must come after innTeam is filled, because startInnings reads it.
        startInnings(0);
    }

    // Scenario level (0..19): the CPU has batted; the user chases its score in the scenario's overs with its wickets.
    public void scenario(int level, int user, int cpu) {
        if (level < 0 || level >= SCENARIO_RUNS.length) level = 0;
        configure(2, 0, SCENARIO_OVERS[level]);
        // The CPU bats first, with the user as the user's side.
        begin(cpu, user, user);
        // One run short, so startInnings(1) sets the target to exactly SCENARIO_RUNS: level 0
        // gives 7 + 1 = 8. The full overs make the CPU's innings look complete.
        innRuns[0] = SCENARIO_RUNS[level] - 1;
        innBalls[0] = oversLimit * ballsPerOver;
        inningsComplete[0] = true;
        // This is set after configure and begin, which reset wicketLimit to 10, and before the
        // chase begins.
        wicketLimit = SCENARIO_WICKETS[level];
        startInnings(1);
        // the menus test firstTeam against the user's side to start the user batting
        firstTeam = user;
        secondTeam = cpu;
    }

    void startInnings(int idx) {
        inningsIndex = idx;
        battingTeam = innTeam[idx];
        bowlingTeam = other(innTeam[idx]);
        // The target is set only for the last innings: the other side's runs minus this side's
        // earlier runs, plus 1. In a Test, 300 + 200 against a first innings of 350 gives 151.
        if (idx == inningsTotal - 1) {
            target = opponentRuns() - runsOf(battingTeam, idx) + 1;
        }
        strikerIndex = 0;
        nonStrikerIndex = 1;
        nextBatter = 2;
        bowlerIndex = 0;
        lastOverBowler = -1;
        bowlerChanged = false;
        for (int i = 0; i < bowlerBalls.length; i++) {
            bowlerBalls[i] = 0;
        }
        pendingInnings = false;
        flags &= ~(OVER_DONE | INNINGS_OVER | DAY_OVER);
        // State 0 is the user batting; 1 is the CPU batting.
        state = battingTeam == userTeam ? 0 : 1;
        if (core != null) {
            core.state = state;
        }
        // The board's new card must exist before syncLineup reads the crease from it.
        if (GameData.current != null) {
            GameData.current.beginInnings(idx, battingTeam, bowlingTeam, userTeam);
            GameData.current.syncLineup(this);
        }
        sync();
    }

    int other(int team) {
        // Any team that is not userTeam maps to userTeam.
        return team == userTeam ? cpuTeam : userTeam;
    }

    public void setFirst(int side) {
        firstTeam = side;
    }

    // The toss is done: both sides are known, so the match begins.
    public void setSecond(int side) {
        int first = firstTeam >= 0 ? firstTeam : Game.pl;
        int cpu = Game.cpl >= 0 && Game.cpl != Game.pl ? Game.cpl : 1 - Game.pl;
        // A second side equal to the first, or unset, is replaced by the other side.
        if (side == first || side < 0) {
            side = first == Game.pl ? cpu : Game.pl;
        }
        configure(Game.mode, Game.formatChoice, oversFromGame());
        // The user's side is Game.pl if it plays; otherwise it is the side batting first.
        begin(first, side, Game.pl == first || Game.pl == side ? Game.pl : first);
    }

    // The toss winner's choice (menu 16): the side batting first and the other.
    public void setFirstControl(int side) {
        firstControl = side;
        setFirst(side);
    }

    public void setSecondControl(int side) {
        secondControl = side;
        setSecond(side);
    }

    void ensureStarted() {
        if (!started) {
            start();
        }
    }

    // ---- balls ----

    // A ball is over: result holds its flags (wicket kind, wide, no-ball, four, six), pendingRuns the runs run.
    public void answer(int result) {
        applyBall(result, pendingRuns);
    }

    public void applyBall(int result, int runs) {
        ensureStarted();
        // A pending innings starts first, so this ball counts for the new innings.
        if (pendingInnings) {
            startNextInnings();
        }
        checkBowler();
        if (isMatchOver()) {
            return;
        }
        // Only ball flags are kept; match flags passed in are dropped.
        int r = result & (RUNS | OUT | WIDE | NO_BALL | FOUR | SIX);
        if (runs < 0) runs = 0;
        // FOUR and SIX override the runs given.
        if ((r & FOUR) != 0) runs = 4;
        if ((r & SIX) != 0) runs = 6;
        boolean extra = (r & (WIDE | NO_BALL)) != 0;
        // No dismissal is recorded on a wide or a no-ball.
        if (extra) {
            r &= ~OUT;
        }
        // A dismissal scores no runs and no boundary.
        if ((r & OUT) != 0) {
            runs = 0;
            r &= ~(FOUR | SIX);
        } else if ((r & WIDE) == 0) {
            if (runs == 4) r |= FOUR;
            if (runs == 6) r |= SIX;
        }
        // A ball with no flag left is a plain RUNS ball (a dot ball included).
        if (r == 0) r = RUNS;
        legalBall = !extra;
        // A wide with 2 run gives 0 to the bat and 3 extras. A no-ball with 4 gives 4 to the bat
        // and 1 extra, 5 in all.
        batRuns = (r & WIDE) != 0 ? 0 : runs;
        extrasRuns = (extra ? 1 : 0) + ((r & WIDE) != 0 ? runs : 0);
        ballRunsTotal = batRuns + extrasRuns;
        int i = inningsIndex;
        previousRuns = innRuns[i];
        innRuns[i] += ballRunsTotal;
        innExtras[i] += extrasRuns;
        // Only legal balls count towards the innings, the match and the bowler's overs.
        if (legalBall) {
            innBalls[i]++;
            matchBalls++;
            bowlerBalls[bowlerIndex]++;
        }
        if ((r & OUT) != 0) {
            innWickets[i]++;
        }
        ballResult = r;
        // The ball's flags replace the last ball's, clearing OVER_DONE and DAY_OVER. The match is
        // not over here, so MATCH_OVER is not lost.
        flags = r;
        answered = true;
        ballLive = false;
        sync();
    }

    public int previousRuns;

    public boolean hasAnswer() {
        return answered;
    }

    // Commits the answered ball: strike, overs, the end of the innings, the day and the match.
    public void commitBall() {
        if (!answered) {
            return;
        }
        answered = false;
        int i = inningsIndex;
        boolean out = (ballResult & OUT) != 0;
        if (out) {
            // The next batsman takes strike. The index stops at 10, the last of eleven.
            int nb = nextBatter++;
            if (nb > 10) nb = 10;
            strikerIndex = nb;
        } else if (((batRuns + ((ballResult & WIDE) != 0 ? extrasRuns - 1 : 0)) & 1) == 1) {
            swapStrike();
        }
        // An over ends only on a legal ball that makes the count a multiple of ballsPerOver. The
        // swap comes after the odd-run swap, so a single off the last ball leaves the same batsman
        // on strike.
        boolean overDone = legalBall && innBalls[i] % ballsPerOver == 0;
        if (overDone) {
            flags |= OVER_DONE;
            swapStrike();
            lastOverBowler = bowlerIndex;
            bowlerChanged = false;
            messages.removeAllElements();
            post(128, "RUN RATE " + runRate());
        }
        boolean last = i == inningsTotal - 1;
        // Totals over all innings played so far.
        int battingTotal = runsOf(battingTeam, inningsTotal);
        int otherTotal = runsOf(bowlingTeam, inningsTotal);
        boolean allOut = innWickets[i] >= wicketLimit;
        boolean oversUp = !isTest() && innBalls[i] >= oversLimit * ballsPerOver;
        boolean timeUp = isTest() && matchBalls >= DAYS * oversLimit * ballsPerOver;
        // DAY_OVER is set at the end of each day but the last, where timeUp ends the match
        // instead.
        if (isTest() && legalBall && matchBalls % (oversLimit * ballsPerOver) == 0 && !timeUp) {
            flags |= DAY_OVER;
        }
        Game.matchProgress = matchBalls;
        Game.progressStep = oversLimit * ballsPerOver;
        if (out && innWickets[i] < wicketLimit) {
            post(64, "WICKET! " + innRuns[i] + "/" + innWickets[i]);
        }
        // While a limited-overs chase is unfinished, each over ends with the chase's state.
        if (last && overDone && battingTotal <= otherTotal && !isTest()) {
            post(64, new String(getMessage(SUMMARY)));
        }
        // The order matters. Passing the total wins even on the ball that ends the innings; only
        // then are all-out, overs and time checked.
        if (last && battingTotal > otherTotal) {
            finish(battingTeam);
        } else if (allOut || oversUp) {
            endInnings();
        } else if (timeUp) {
            finish(-1);
        }
        sync();
        if (GameData.current != null) {
            GameData.current.syncLineup(this);
        }
    }

    public void resolve() {
        commitBall();
        // The innings and match ends of the committed ball are kept in simulatedFlags.
        simulatedFlags |= flags & (INNINGS_OVER | MATCH_OVER);
    }

    // The simulated ball of the simulate menus: simulatedFlags and pendingRuns hold its flags and runs.
    public void update(long time) {
        if (simulatedFlags != 0 && !answered) {
            answer(simulatedFlags);
        }
    }

    void swapStrike() {
        int s = strikerIndex;
        strikerIndex = nonStrikerIndex;
        nonStrikerIndex = s;
    }

    // The batting side's innings closes (all out, overs done or declared).
    public void endInnings() {
        int i = inningsIndex;
        inningsComplete[i] = true;
        flags |= INNINGS_OVER;
        int next = i + 1;
        // After the last innings, the higher total wins; equal totals give -1, a draw.
        if (next >= inningsTotal) {
            int a = runsOf(battingTeam, inningsTotal);
            int b = runsOf(bowlingTeam, inningsTotal);
            finish(a > b ? battingTeam : b > a ? bowlingTeam : -1);
        } else if (isTest() && next == 3 && runsOf(innTeam[2], 4) < runsOf(innTeam[1], 4)) {
            // the side batting third is still behind after both its innings: lost by an innings
            finish(innTeam[1]);
        } else if (isTest() && matchBalls >= DAYS * oversLimit * ballsPerOver) {
            finish(-1);
        } else {
            pendingInnings = true;
        }
    }

    void finish(int winner) {
        inningsComplete[inningsIndex] = true;
        pendingInnings = false;
        flags |= MATCH_OVER;
        flags &= ~DAY_OVER;
        // A winner of -1 is a draw.
        result = winner < 0 ? DRAW : winner == userTeam ? USER_WON : CPU_WON;
        if (playMode == 1 && Game.match != null) {
            // The series records 2 for a user win, 1 for a draw and 0 for a loss.
            Game.match.record(result == USER_WON ? 2 : result == DRAW ? 1 : 0);
        }
        if (GameData.current != null) {
            GameData.current.matchOver(this);
        }
    }

    // The next innings starts if one is due.
    public void startNextInnings() {
        if (pendingInnings && !isMatchOver()) {
            startInnings(inningsIndex + 1);
        }
    }

    // A new delivery: clears the last ball's flags and starts the next innings if one is due. After prompt 30's yes
    // (restartPending) the match, scorecards included, is put back as the ball being replayed found it.
    public void reset() {
        if (restartPending) {
            restartPending = false;
            // The match goes back to the snapshot taken at this ball's start. replayCount 2 stops
            // a second replay.
            Storage.decode(replayData, 0, this);
            replayCount = 2;
            if (core != null) {
                core.lastResult = "";
            }
            return;
        }
        if (pendingInnings) {
            startNextInnings();
        }
        // Once the match is over, its flags stay, so MATCH_OVER is kept.
        if (!isMatchOver()) {
            flags = 0;
        }
        answered = false;
        checkBowler();
        // The snapshot is taken after the innings change and the bowler check, so a replay
        // restores this delivery as it was set.
        replayData = Storage.encode(0, this);
        replayCount = 1;
    }

    // The match as this ball found it; replayCount is 1 while the ball may be replayed, 2 once it has been.
    byte[] replayData;

    // REPLAY in the pause menu (GameplayScreen.canRestart): once a ball, and not once it has ended the innings.
    public boolean canReplay() {
        return replayCount == 1 && !pendingInnings && !isMatchOver();
    }

    // A new over with nobody chosen to bowl it: the next bowler under the cap takes it.
    void checkBowler() {
        // A bowler is chosen only at the start of an over after the first, when the user has
        // chosen none and the last over's bowler is still in place.
        if (started && !isMatchOver() && innBalls[inningsIndex] % ballsPerOver == 0 && innBalls[inningsIndex] > 0
                && !bowlerChanged && bowlerIndex == lastOverBowler) {
            setBowler(nextBowler());
        }
    }

    // Bowler cap: overs each bowler may bowl (a fifth of the overs; in a Test half of the match's overs per side).
    public int bowlerCap() {
        // In a Test with 90 overs a day, the cap is 225. Otherwise it is a fifth of the overs: 20
        // overs give 4, and 5 overs give 1, the floor.
        if (isTest()) return (oversLimit * DAYS) >> 1;
        int cap = oversLimit * 2 / 10;
        return cap < 1 ? 1 : cap;
    }

    // The bowler for the next over: the openers share the first quarter, then the next one under the cap.
    public int nextBowler() {
        int cap = bowlerCap();
        int last = lastOverBowler;
        // In the first quarter of a limited innings the two openers alternate: in 20 overs, the
        // first 5, while under the cap.
        if (oversLimit >> 2 > oversBowled && !isTest()) {
            int c = last == 0 ? 1 : 0;
            if (bowlerBalls[c] / ballsPerOver < cap) return c;
        }
        for (int k = 1; k <= bowlerCount; k++) {
            // The other bowlers are tried in turn after the last one, wrapping round bowlerCount.
            int c = (last + k + bowlerCount) % bowlerCount;
            if (c != last && bowlerBalls[c] / ballsPerOver < cap) return c;
        }
        // If everyone is at the cap, the openers alternate.
        return last == 0 ? 1 : 0;
    }

    public void setBowler(int index) {
        bowlerIndex = index;
        // bowlerChanged stops checkBowler from replacing the chosen bowler this over.
        bowlerChanged = true;
        sync();
        if (GameData.current != null) {
            GameData.current.syncLineup(this);
        }
    }

    // Declaration (prompt 31 sets INNINGS_OVER first): the batting side closes its innings.
    public void beginRestart() {
        // The prompt's INNINGS_OVER is cleared; endInnings sets it again if the innings closes
        // here.
        flags &= ~INNINGS_OVER;
        if (!isMatchOver() && !inningsComplete[inningsIndex]) {
            endInnings();
        }
    }

    public int creditCount() {
        // Credits apply only in a Test.
        return isTest() ? Game.remainingCredits : 0;
    }

    void sync() {
        int i = inningsIndex;
        totalRuns = innRuns[i];
        totalWickets = innWickets[i];
        totalBalls = innBalls[i];
        // 14 balls at 6 per over are 2 overs and 2 balls.
        oversBowled = innBalls[i] / ballsPerOver;
        ballsInOver = innBalls[i] % ballsPerOver;
        syncedBallsPerOver = ballsPerOver;
        syncedMatchBalls = matchBalls;
        syncedInnings = inningsIndex;
        syncedStriker = strikerIndex;
        syncedNonStriker = nonStrikerIndex;
        syncedBowler = bowlerIndex;
        playerIndex = 0;
        bowlerSlot = 0;
        state = battingTeam == userTeam ? 0 : 1;
    }

    // ---- the scores ----

    // Runs of a side in its innings before the innings numbered upTo.
    public int runsOf(int team, int upTo) {
        int sum = 0;
        for (int i = 0; i < upTo && i < 4; i++) {
            // Only innings begun or complete count, so an innings still to come adds nothing.
            if (innTeam[i] == team && (i <= inningsIndex || inningsComplete[i])) sum += innRuns[i];
        }
        return sum;
    }

    public int getBalls() { return innBalls[inningsIndex] % ballsPerOver; }
    public int getOvers() { return innBalls[inningsIndex] / ballsPerOver; }
    public int getRuns() { return innRuns[inningsIndex]; }
    public int getWickets() { return innWickets[inningsIndex]; }
    public int selectedIndex() { return -1; }

    // Runs of the batting side in its k-th innings (0 first, 1 second).
    public int inningsRuns(int k) {
        int n = 0;
        for (int i = 0; i < 4; i++) {
            if (innTeam[i] == battingTeam && i <= inningsIndex) {
                if (n == k) return innRuns[i];
                n++;
            }
        }
        return 0;
    }

    // Runs of the batting side in its earlier innings.
    public int carriedRuns() { return runsOf(battingTeam, inningsIndex); }
    public int opponentRuns() { return runsOf(bowlingTeam, inningsTotal); }
    public int scoreOf(int team) { return runsOf(team, inningsTotal); }
    public int pendingScore() { return 0; }
    // Ticker messages waiting to be shown.
    public int pendingCount() { return 0; }
    // The margin of a win by runs: the side not batting last (opponentRuns) against the side batting last.
    public int scoredRuns() { return runsOf(battingTeam, inningsTotal); }
    public int inningsOf(int team) {
        int n = 0;
        for (int i = 0; i <= inningsIndex && i < 4; i++) {
            if (innTeam[i] == team) n++;
        }
        return n;
    }

    // ---- flags and results ----

    public boolean hasFlag(int flag) { return (flags & flag) != 0; }
    public boolean hasResult(int r) { return (result & r) != 0; }
    public boolean isMatchOver() { return hasFlag(MATCH_OVER); }
    public boolean isFinished() { return !ballLive; }
    public boolean isScrolling() { return false; }

    public void setPhase(int phase) { this.phase = phase; }
    public void setElapsed(long t) { elapsed = t; }

    // A new match is due: the next start() (toss, or the first ball of a scenario) reads the menus' choices.
    public void clearAll() {
        started = false;
        flags = 0;
        result = 0;
        answered = false;
        pendingInnings = false;
        simulatedFlags = 0;
        pendingRuns = 0;
        matchBalls = 0;
        for (int i = 0; i < 4; i++) {
            innRuns[i] = innWickets[i] = innBalls[i] = innExtras[i] = 0;
            inningsComplete[i] = false;
        }
        inningsIndex = 0;
        // the user bats first unless the toss says otherwise (a scenario always starts with the user batting)
        firstTeam = Game.pl;
        secondTeam = -1;
        sync();
    }

    // Closing around storage and the innings change (restoreGame, which then starts the next innings if it is due).
    public void close() {
        answered = false;
    }

    // ---- messages ----

    public void post(int kind, String text) {
        // The text is kept as bytes in the platform's default encoding.
        messages.addElement(new Object[] {new Integer(kind), text.getBytes()});
    }

    // The next queued ticker message of a kind (64 or 128), or null.
    public byte[] nextMessage(int kind) {
        // This takes the oldest message of that kind; the others keep their order.
        for (int i = 0; i < messages.size(); i++) {
            Object[] m = (Object[]) messages.elementAt(i);
            if (((Integer) m[0]).intValue() == kind) {
                messages.removeElementAt(i);
                return (byte[]) m[1];
            }
        }
        return null;
    }

    // A message built now: SUMMARY (8192) the state of the chase or the result, TIP (32768) a hint.
    public byte[] getMessage(int kind) {
        String s = null;
        if (kind == SUMMARY) {
            if (isMatchOver()) {
                s = result == DRAW ? "MATCH DRAWN" : result == USER_WON ? "YOU WON" : "YOU LOST";
            } else if (inningsIndex == inningsTotal - 1 && !pendingInnings) {
                // Against 120, with 95 scored, the chase needs 26.
                int need = opponentRuns() + 1 - scoredRuns();
                s = "NEED " + need + " RUNS";
                if (!isTest()) {
                    s += " FROM " + (oversLimit * ballsPerOver - innBalls[inningsIndex]) + " BALLS";
                }
            } else {
                s = "RUN RATE " + runRate();
            }
        } else if (kind == TIP) {
            s = "TAP TO PLAY THE BALL";
        }
        return s == null ? null : s.getBytes();
    }

    // Runs per over of this innings, one decimal.
    public String runRate() {
        int balls = innBalls[inningsIndex];
        if (balls == 0) return "0.0";
        // 37 runs off 20 balls at 6 per over is 37*60/20 = 111 tenths, which shows as "11.1".
        int tenths = innRuns[inningsIndex] * ballsPerOver * 10 / balls;
        return tenths / 10 + "." + tenths % 10;
    }

    // ---- saving and restoring (Storage) ----

    // The rules, sides, innings, crease and bowlers of the match: enough to go on at the same score, batsmen and over.
    public void write(DataOutputStream out) throws IOException {
        // the sides batting first and second, the result and the bowler are stored twice, as saved matches lay them out
        // (read skips the second copies)
        int[] v = {playMode, format, oversLimit, wicketLimit, inningsTotal, target, ballsPerOver,
                userTeam, cpuTeam, firstTeam, secondTeam, firstTeam, secondTeam, homeTeam, awayTeam,
                firstControl, secondControl, inningsIndex, matchBalls, flags, result, result,
                strikerIndex, nonStrikerIndex, nextBatter, bowlerIndex, bowlerIndex, lastOverBowler, bowlerCount,
                started ? 1 : 0, pendingInnings ? 1 : 0, bowlerChanged ? 1 : 0};
        // 32 values. read takes them back in this order, so both must change together.
        Series.writeInts(out, v);
        Series.writeInts(out, innRuns);
        Series.writeInts(out, innWickets);
        Series.writeInts(out, innBalls);
        Series.writeInts(out, innTeam);
        Series.writeInts(out, innExtras);
        Series.writeInts(out, bowlerBalls);
        for (int i = 0; i < 4; i++) {
            out.writeBoolean(inningsComplete[i]);
        }
    }

    public void read(DataInputStream in) throws IOException {
        int[] v = Series.readInts(in);
        int k = 0;
        playMode = v[k++];
        format = v[k++];
        oversLimit = v[k++];
        wicketLimit = v[k++];
        inningsTotal = v[k++];
        target = v[k++];
        ballsPerOver = v[k++];
        userTeam = v[k++];
        cpuTeam = v[k++];
        firstTeam = v[k++];
        secondTeam = v[k++];
        // This skips the second copies of firstTeam and secondTeam.
        k += 2;
        homeTeam = v[k++];
        awayTeam = v[k++];
        firstControl = v[k++];
        secondControl = v[k++];
        inningsIndex = v[k++];
        matchBalls = v[k++];
        flags = v[k++];
        result = v[k++];
        // This skips the second copy of result.
        k++;
        strikerIndex = v[k++];
        nonStrikerIndex = v[k++];
        nextBatter = v[k++];
        bowlerIndex = v[k++];
        // This skips the second copy of bowlerIndex.
        k++;
        lastOverBowler = v[k++];
        bowlerCount = v[k++];
        started = v[k++] != 0;
        pendingInnings = v[k++] != 0;
        bowlerChanged = v[k++] != 0;
        // The stored arrays replace the current ones, so their lengths come from the save.
        innRuns = Series.readInts(in);
        innWickets = Series.readInts(in);
        innBalls = Series.readInts(in);
        innTeam = Series.readInts(in);
        innExtras = Series.readInts(in);
        bowlerBalls = Series.readInts(in);
        for (int i = 0; i < 4; i++) {
            inningsComplete[i] = in.readBoolean();
        }
        // The sides batting and bowling are not stored; they follow from innTeam.
        battingTeam = innTeam[inningsIndex];
        bowlingTeam = other(innTeam[inningsIndex]);
        // After a restore no ball is answered or in play, and queued messages are dropped.
        answered = false;
        ballLive = false;
        simulatedFlags = 0;
        messages.removeAllElements();
        Game.inningsTotal = inningsTotal;
        Game.matchProgress = matchBalls;
        Game.progressStep = oversLimit * ballsPerOver;
        sync();
        if (core != null) {
            core.state = state;
        }
    }
}
