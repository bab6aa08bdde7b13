package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

// Balls played through GameCore the way GameplayScreen (states 1 to 6) and GameLoopUpdater drive it.
public class GameCoreTest {
    static final int USER = 0, CPU = 1;
    GameCore core;
    MatchState m;
    GameData board;

    @Before
    public void setUp() {
        // Game's fields are static and shared by every test, so each one is set again before each
        // test.
        Game.mode = 0;
        Game.formatChoice = 0;
        Game.pl = USER;
        Game.cpl = CPU;
        board = new GameData();
        core = new GameCore();
        // Each test drives the one GameCore bound here, and m is the match state it holds.
        core.bind(new ShotSimulator(), 0);
        m = core.matchState;
    }

    void startMatch(int first) {
        m.configure(0, 0, 2);
        m.begin(first, 1 - first, USER);
    }

    // States 1 to 5: the new ball, the meters' shot, the run-up; then state 6 starts (match phase 0) and the ball is live.
    void deliver(int power, int line, int spin) {
        m.setPhase(5);
        core.reset();
        core.beginSetup();
        core.endSetup();
        Shot shot = new Shot();
        shot.power = power;
        shot.angle = line;
        shot.spin = spin;
        core.takeShot(shot);
        core.startShot();
        // At most 100 frames of 40 ms, so a run-up that never ends fails the assertion below
        // instead of hanging the test.
        for (int i = 0; i < 100 && core.pitcher.getState() != 0; i++) {
            core.update(0, 0, 40);
        }
        assertTrue(m.isFinished());
        // Phase 0 is state 6; the next frame puts the ball in play.
        m.setPhase(0);
        core.update(0, 0, 20);
        assertTrue(m.ballLive);
        assertEquals(GameCore.LIVE, core.play);
    }

    // State 6 at the crease, the user's fire key at swingAt ms (or never at -1), until the stroke is over.
    void bat(int swingAt) {
        // At most 500 frames of 20 ms, which is 10 s at the crease.
        for (int i = 0; i < 500 && !core.isInningOver(); i++) {
            // From swingAt on, the fire key is sent on every frame until the stroke is over, not
            // just once.
            if (swingAt >= 0 && core.ballTime >= swingAt) {
                core.handleSummaryKey(21);
            }
            core.update(0, 0, 20);
        }
        assertTrue(core.isInningOver());
        assertTrue(core.canScore(null));
    }

    // State 6 in the field view: GameLoopUpdater switches the view, then runs the field until the ball has its answer
    // (taps: when the user taps to run, in ms of field time), and commits it.
    int field(int[] taps) {
        core.setPhase(3);
        core.setPhase(4);
        core.resetBall();
        int t = 0;
        int next = 0;
        // At most 1000 frames of 20 ms, which is 20 s of field time; t advances by the same 20 ms
        // that update is given.
        for (int i = 0; i < 1000 && !m.hasAnswer(); i++) {
            // At most one tap a frame, and next only moves forward, so taps must be in ascending
            // order.
            if (taps != null && next < taps.length && t >= taps[next]) {
                core.skipSummary();
                next++;
            }
            core.update(1, 0, 20);
            t += 20;
        }
        assertTrue(m.hasAnswer());
        assertFalse(m.ballLive);
        // The flags are read before commitBall, so the caller gets this ball's result.
        int flags = m.ballResult;
        // This is the same order as MatchStateTest.ball: recordBall, then commitBall, then
        // updateSummary.
        board.recordBall(m.ballResult, m.totalRuns, m.totalWickets, m.totalBalls);
        m.commitBall();
        board.updateSummary(m.totalRuns, m.totalWickets, m.totalBalls);
        return flags;
    }

    @Test
    public void aBallTheBatsmanMissesHitsTheStumps() {
        startMatch(USER);
        deliver(3, 0, 2);
        bat(0);
        assertFalse(core.contact);
        // with no stroke the ball is answered on the field view's first frame (updateTurn may leave state 6 at once)
        core.update(1, 0, 20);
        assertTrue(m.hasAnswer());
        int flags = field(null);
        // Masking with OUT leaves only the kind of dismissal.
        assertEquals(MatchState.BOWLED, flags & MatchState.OUT);
        assertEquals(0, m.getRuns());
        assertEquals(1, m.getWickets());
        assertEquals(1, m.getBalls());
        assertEquals("BOWLED!", core.lastResult);
        // a new match: no ball yet, so no result on the HUD's top line
        startMatch(USER);
        assertEquals("", core.lastResult);
    }

    @Test
    public void aBallLeftOutsideTheStumpsIsADotBallAndAWideIsAnExtra() {
        startMatch(USER);
        deliver(3, 20, 2);
        bat(-1);
        int flags = field(null);
        assertEquals(MatchState.RUNS, flags);
        assertEquals(0, m.getRuns());
        assertEquals(1, m.getBalls());
        // This line is 6 past WIDE_LINE.
        deliver(3, GameCore.WIDE_LINE + 6, 2);
        bat(-1);
        flags = field(null);
        assertTrue((flags & MatchState.WIDE) != 0);
        // The wide adds one run but no ball, so the ball count stays at 1.
        assertEquals(1, m.getRuns());
        assertEquals(1, m.getBalls());
    }

    @Test
    public void aLoftedStrokeTimedWellIsASix() {
        startMatch(USER);
        deliver(4, 0, 2);
        core.handleInput(2);
        bat(core.travelMs - 10);
        assertTrue(core.contact);
        int flags = field(null);
        assertTrue((flags & MatchState.SIX) != 0);
        assertEquals(6, m.getRuns());
        assertEquals(0, m.getWickets());
        assertEquals("SIX!", core.lastResult);
    }

    @Test
    public void theBatsmenRunWhenTheScreenIsTapped() {
        startMatch(USER);
        // a ground stroke to cover: the ball is back at the stumps in time for one run, not two
        core.plan(30, 30, false);
        // One run fits before the ball is back and two don't, so the plan allows exactly one.
        assertTrue(core.fetchMs > GameCore.RUN_MS && core.fetchMs < 2 * GameCore.RUN_MS);
        assertEquals(1, core.planRuns);
        // Contact and play are set by hand, so the field is run without a delivery or a stroke.
        core.contact = true;
        core.play = GameCore.STROKE;
        assertEquals(MatchState.RUNS, field(new int[] {100}));
        assertEquals(1, m.getRuns());
        // no tap: no run
        core.plan(30, 30, false);
        core.play = GameCore.STROKE;
        assertEquals(MatchState.RUNS, field(null));
        assertEquals(1, m.getRuns());
        // a second run called after the first: the throw beats it
        core.plan(30, 30, false);
        core.play = GameCore.STROKE;
        // The second call comes 100 ms after a full RUN_MS, once the first run is done.
        int flags = field(new int[] {0, GameCore.RUN_MS + 100});
        assertEquals(MatchState.RUN_OUT, flags & MatchState.OUT);
        assertEquals(1, core.runsDone);
        // MatchState's rule: a ball with a wicket scores no runs
        assertEquals(1, m.getRuns());
        assertEquals(1, m.getWickets());
        // a no-ball struck into the field: the batsmen run off it as off any other ball
        core.plan(30, 30, false);
        // The or keeps the plan's other flags.
        core.planFlags |= MatchState.NO_BALL;
        core.play = GameCore.STROKE;
        field(new int[] {100});
        assertEquals(1, core.runsDone);
    }

    @Test
    public void theCpuRunsWhatItSafelyCan() {
        // The runs are the whole RUN_MS spans that fit, at most 3: RUN_MS - 1 gives 0, 2 * RUN_MS
        // + 1 gives 2, and 20 * RUN_MS still gives 3.
        assertEquals(0, GameCore.decideRuns(GameCore.RUN_MS - 1));
        assertEquals(1, GameCore.decideRuns(GameCore.RUN_MS + 1));
        assertEquals(2, GameCore.decideRuns(2 * GameCore.RUN_MS + 1));
        assertEquals(3, GameCore.decideRuns(20 * GameCore.RUN_MS));
        startMatch(CPU);
        assertEquals(1, core.getState());
        core.plan(30, 60, false);
        assertEquals(2, core.planRuns);
        core.contact = true;
        core.play = GameCore.STROKE;
        assertEquals(MatchState.RUNS, field(null));
        assertEquals(2, m.getRuns());
        // the same stroke, which the field view (updateTurn) draws straight along its axis and so leaves at once:
        // it is settled on the view's first frame with the runs the CPU would run
        Phone.bootLoaded();
        core.screen = new GameplayScreen();
        core.plan(30, 60, false);
        core.play = GameCore.STROKE;
        core.screen.gameplayFinished = true;
        core.update(1, 0, 20);
        assertTrue(m.hasAnswer());
        field(null);
        // That is 2 from the first stroke plus 2 from the same plan settled on the first frame.
        assertEquals(4, m.getRuns());
    }

    @Test
    public void theCpuBowlersChoicesStayInTheirRanges() {
        PitchLimits limits = new PitchLimits();
        startMatch(USER);
        for (int i = 0; i < 500; i++) {
            limits.pick(4, 8);
            // Here pick(4, 8) gives a line in 0..4 and a pace in 0..7.
            assertTrue(limits.lineStop >= 0 && limits.lineStop <= 4);
            assertTrue(limits.speedStop >= 0 && limits.speedStop <= 7);
            int level = i % 3;
            int aim = GameCore.chooseAim(level);
            assertTrue(aim >= -GameCore.MAX_AIM && aim <= GameCore.MAX_AIM);
            core.reset();
            core.endSetup();
            assertTrue(core.target.getAngle() >= -GameCore.MAX_AIM && core.target.getAngle() <= GameCore.MAX_AIM);
            Shot shot = new Shot();
            shot.power = limits.speedStop;
            // i % 7 - 1 runs from -1 to 5.
            shot.spin = Shot.spinFor(i % 7 - 1, 1);
            shot.angle = Shot.angleFor(aim, 200, level);
            assertTrue(shot.spin >= 0 && shot.spin <= Shot.MAX_SPIN);
            core.takeShot(shot);
            int base = core.pitcher.getMode() == 0 ? 80 : 50;
            // kph is the base plus 5 per power step, so power 7 in pace mode 0 gives 80 + 35 =
            // 115.
            assertTrue(core.kph >= base && core.kph <= base + 35);
            assertEquals(core.kph, core.bowlingSetup.paceMode() == 0 ? 80 + 5 * shot.power : 50 + 5 * shot.power);
            int swing = GameCore.chooseCpuSwing(1000, aim, level);
            // -1 means no swing; any other value is within 180 ms of the arrival at 1000.
            assertTrue(swing == -1 || (swing >= 1000 - 180 && swing <= 1000 + 180));
        }
    }

    @Test
    public void theUserBowlsAnOverToTheCpuAndEveryBallEnds() {
        startMatch(CPU);
        // CHANGE VIEW (pause menu item 28 while bowling) turns the crease view round
        core.viewMode = 1;
        for (int ball = 0; ball < 6; ball++) {
            assertEquals(1, core.getState());
            core.controller.onKey(ball % 2 == 0 ? 6 : 1);
            // The ball goes down the line the aim key left on the target.
            deliver(2, core.target.getAngle(), 2);
            bat(-1);
            field(null);
        }
        assertEquals(1, m.getOvers());
        // Six balls make one over and the ball count starts again at 0.
        assertEquals(0, m.getBalls());
        assertTrue(m.hasFlag(MatchState.OVER_DONE));
        // the field views (setPhase) leave the user's view as it was
        assertEquals(1, core.viewMode);
    }
}
