/*
 * Checks the match rules by driving MatchState the way the game loop does and comparing its totals
 * with the scorecard GameData keeps. Each delivery goes through answer, the board's recordBall,
 * commitBall and the board's updateSummary, in that order. Whole innings and matches are played
 * from these deliveries to check wickets, targets, results, days, declarations, replays, simulated
 * balls, bowler caps and scenarios. Game and Options hold static settings, so setUp and tearDown
 * reset them for each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Match rules driven as the game loop joins them: answer, board.recordBall, commitBall, board.updateSummary.
public class MatchStateTest {
    /**
     * Team indices for the user's side and the CPU's side, used as both the first team and the
     * batting team.
     */
    static final int USER = 0, CPU = 1;
    GameData board;
    MatchState m;

    /**
     * Game's static settings carry over between tests, so each one starts from quick-match mode,
     * the first format and the user as side 0.
     */
    @Before
    public void setUp() {
        Game.mode = 0;
        Game.formatChoice = 0;
        Game.pl = USER;
        Game.cpl = CPU;
        board = new GameData();
        m = new GameCore().matchState;
    }

    /**
     * Puts back the mode and level that the scenario test changes, so later tests don't start in
     * scenario mode.
     */
    @After
    public void tearDown() {
        Game.mode = 0;
        Options.level = 0;
    }

    /**
     * The first team bats first and the other team bowls; the user side is always USER.
     */
    void start(int playMode, int format, int overs, int first) {
        m.configure(playMode, format, overs);
        m.begin(first, 1 - first, USER);
    }

    void ball(int flags, int runs) {
        m.pendingRuns = runs;
        m.answer(flags);
        // The board records the ball from the totals that answer has just set, before commitBall
        // moves on to the next delivery.
        board.recordBall(m.ballResult, m.totalRuns, m.totalWickets, m.totalBalls);
        m.commitBall();
        board.updateSummary(m.totalRuns, m.totalWickets, m.totalBalls);
    }

    /**
     * Plays n identical deliveries, so that a run of dot balls or wickets reads as one line.
     */
    void balls(int n, int flags, int runs) {
        for (int i = 0; i < n; i++) {
            ball(flags, runs);
        }
    }

    // The play code's state 1 entry after an innings: restoreGame closes, resets and restores the match.
    void nextInnings() {
        m.close();
        m.reset();
        m.startNextInnings();
    }

    // The card adds up: the batsmen's runs and the extras, and the runs the bowlers conceded, are the innings' runs.
    static void assertCardAddsUp(int runs, ScoreSheet card) {
        int batting = card.extras, bowling = 0;
        // Both sides of the card hold 11 slots, and every slot is summed, including the ones not
        // yet used.
        for (int i = 0; i < 11; i++) {
            batting += card.batsmen[i].runs;
            bowling += card.bowlers[i].runsConceded;
        }
        assertEquals(runs, batting);
        assertEquals(runs, bowling);
    }

    @Test
    public void runsExtrasAndOversAddUpOnBothCards() {
        start(0, 0, 5, USER);
        GameCore core = m.core;
        assertEquals(0, core.getState());
        // A single swaps the ends, so the striker becomes batsman 1, who is then credited with the
        // four.
        ball(MatchState.RUNS, 1);
        assertEquals(1, m.strikerIndex);
        ball(MatchState.FOUR, 4);
        ball(MatchState.WIDE, 0);
        ball(MatchState.NO_BALL, 2);
        // The wide and the no-ball are not legal deliveries, so only 2 balls count; runs are 1 + 4
        // + 1 for the wide + 3 for the no-ball with 2 run.
        assertEquals(2, m.getBalls());
        assertEquals(1 + 4 + 1 + 3, m.getRuns());
        assertEquals(2, board.scorecard.extras);
        // Four more legal balls make 6, which completes the over and rolls the ball count back to
        // 0.
        balls(4, MatchState.RUNS, 0);
        assertTrue(m.hasFlag(MatchState.OVER_DONE));
        assertEquals(1, m.getOvers());
        assertEquals(0, m.getBalls());
        ScoreSheet card = board.scorecard;
        assertCardAddsUp(m.getRuns(), card);
        assertEquals(6, card.bowlers[0].ballsBowled);
        assertEquals(1, card.bowlers[0].wides);
        assertEquals(1, card.bowlers[0].noBalls);
        assertEquals(1, card.batsmen[1].fours);
        ball(MatchState.RUNS, 0);
        assertEquals("a new bowler takes the next over", 1, board.scorecard.currentBowler);
    }

    @Test
    public void wicketsBringTheNextBatsmanAndAllOutEndsTheInnings() {
        // With the CPU batting first, the core's state is 1 rather than the 0 seen when the user
        // bats.
        start(0, 0, 20, CPU);
        assertEquals(1, m.core.getState());
        ball(MatchState.CAUGHT, 0);
        assertEquals(2, m.strikerIndex);
        assertEquals(140, board.scorecard.batsmen[0].outType);
        assertEquals(142, board.scorecard.batsmen[1].outType);
        assertEquals(1, board.scorecard.bowlers[0].wickets);
        // One catch and nine bowled make ten wickets, which ends the innings all out.
        balls(9, MatchState.BOWLED, 0);
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
        assertFalse(m.isMatchOver());
        assertEquals(CPU, m.battingTeam);
        nextInnings();
        assertEquals(1, m.inningsIndex);
        assertEquals(USER, m.battingTeam);
        assertEquals(0, m.core.getState());
        // The CPU made 0, so the chase needs 0 + 1.
        assertEquals(1, m.target);
        assertEquals(0, board.scorecard.balls);
    }

    @Test
    public void winByRunsWhenTheChaseFallsShort() {
        start(0, 0, 5, USER);
        // 30 balls of 2 make 60 in 5 overs, and 30 singles in reply make 30, a margin of 30 runs.
        balls(30, MatchState.RUNS, 2);
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
        nextInnings();
        balls(30, MatchState.RUNS, 1);
        assertTrue(m.isMatchOver());
        assertTrue(m.hasResult(MatchState.USER_WON));
        assertEquals(30, m.opponentRuns() - m.scoredRuns());
    }

    @Test
    public void winByWicketsWhenTheChaseSucceeds() {
        start(0, 0, 5, USER);
        // The user scores 6 and is then all out, so the CPU needs 7.
        balls(6, MatchState.RUNS, 1);
        balls(10, MatchState.BOWLED, 0);
        nextInnings();
        // After one wicket, the six draws level at 6, and the single then wins it with 9 wickets
        // left.
        ball(MatchState.LBW, 0);
        ball(MatchState.SIX, 6);
        assertFalse("level scores", m.isMatchOver());
        ball(MatchState.RUNS, 1);
        assertTrue(m.isMatchOver());
        assertTrue(m.hasResult(MatchState.CPU_WON));
        assertEquals(9, 10 - m.getWickets());
        assertEquals(CPU, board.playerOfMatchTeam);
    }

    @Test
    public void aTestRunsOutOfDaysIntoADraw() {
        // A test match (mode 1) of 2 overs is set for four innings, and its first day ends after
        // 12 balls.
        start(1, 0, 2, USER);
        assertEquals(4, Game.inningsTotal);
        balls(12, MatchState.RUNS, 0);
        assertTrue(m.hasFlag(MatchState.DAY_OVER));
        assertEquals(1, Game.matchProgress / Game.progressStep);
        balls(10, MatchState.BOWLED, 0);
        nextInnings();
        balls(10, MatchState.BOWLED, 0);
        nextInnings();
        // 12 + 10 balls in the first innings and 10 in the second make 32, so 28 more reach 60,
        // five times the 12-ball day, and the match is drawn.
        balls(5 * 12 - 32, MatchState.RUNS, 0);
        assertTrue(m.isMatchOver());
        assertTrue(m.hasResult(MatchState.DRAW));
        assertEquals("the series records a draw", 1, Game.match.fixtures[0].outcome);
    }

    @Test
    public void aDeclarationClosesTheInningsAndTheLeadCarries() {
        start(1, 0, 90, USER);
        // 12 fours make 48.
        balls(12, MatchState.FOUR, 4);
        // Bit 11 is set by hand and then pushed through beginRestart and sync, which the test
        // expects to close the innings.
        m.flags |= 1 << 11;
        m.beginRestart();
        m.sync();
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
        nextInnings();
        assertEquals(CPU, m.battingTeam);
        assertEquals(48, m.opponentRuns());
        // The CPU is out for 0, so the user bats again with its 48 carried forward as the lead.
        balls(10, MatchState.STUMPED, 0);
        nextInnings();
        assertEquals(USER, m.battingTeam);
        assertEquals(48, m.carriedRuns());
        assertEquals(48, m.inningsRuns(0));
    }

    // Prompt 30 yes (restartPending): the next delivery puts the match and the cards back as the ball found them, once.
    @Test
    public void aReplayedBallIsTakenBackOnce() {
        start(0, 2, 5, USER);
        ball(MatchState.RUNS, 1);
        // reset between deliveries is where a replay is taken back, so each ball here is followed
        // by one.
        m.reset();
        ball(MatchState.SIX, 6);
        assertTrue(m.canReplay());
        m.restartPending = true;
        // With restartPending set, reset undoes the six, leaving 1 run from 1 ball on both the
        // match and the card.
        m.reset();
        assertEquals(1, m.getRuns());
        assertEquals(1, m.getBalls());
        assertCardAddsUp(1, GameData.current.scorecard);
        assertFalse(m.canReplay());
        ball(MatchState.RUNS, 0);
        m.reset();
        assertTrue(m.canReplay());
        // Ten outs end the innings, and a replay is then no longer offered.
        balls(10, MatchState.OUT, 0);
        assertFalse("not once the innings is over", m.canReplay());
    }

    @Test
    public void simulatedBallsFollowTheSameRules() {
        start(0, 0, 5, USER);
        // The first simulated ball uses flags 0x100 and 4 runs, and the other six use flags 1 and
        // 1 run, so the total is 4 + 6 = 10.
        for (int i = 0; i < 7; i++) {
            m.reset();
            m.simulatedFlags = i == 0 ? 0x100 : 1;
            m.pendingRuns = i == 0 ? 4 : 1;
            m.update(0L);
            board.recordSimulatedBall(m.pendingRuns, m.syncedStriker, m.syncedNonStriker, m.syncedBowler);
            m.resolve();
            board.updateDisplayedPlayers(m.syncedStriker, m.syncedNonStriker, m.syncedBowler);
        }
        assertEquals(10, m.getRuns());
        assertEquals(1, m.getOvers());
        assertCardAddsUp(m.getRuns(), board.scorecard);
        assertEquals(1, board.scorecard.currentBowler);
    }

    @Test
    public void bowlersStayUnderTheCap() {
        start(0, 0, 10, CPU);
        // In a 10-over innings the test expects a cap of 2 overs for each bowler.
        assertEquals(2, m.bowlerCap());
        for (int over = 0; over < 10; over++) {
            balls(6, MatchState.RUNS, 0);
        }
        // 60 dot balls end the innings, and no bowler's balls come to more than 2 whole overs.
        for (int i = 0; i < board.scorecard.bowlerCount; i++) {
            assertTrue(board.scorecard.bowlers[i].ballsBowled / 6 <= 2);
        }
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
    }

    @Test
    public void aScenarioPassesWhenItsTargetIsMetAndFailsOtherwise() {
        Game.mode = 2;
        Options.level = 0;
        // In scenario mode, clearAll sets up the user chasing a scenario target one more than the
        // opponent's runs.
        m.clearAll();
        assertEquals(USER, m.firstTeam);
        board.assignPlayers(m.battingTeam, m.bowlingTeam);
        assertEquals(USER, m.battingTeam);
        assertEquals(MatchState.SCENARIO_RUNS[0], m.opponentRuns() + 1);
        // Two fours make 8, and that meets the target.
        balls(2, MatchState.FOUR, 4);
        assertTrue(m.isMatchOver());
        assertEquals(MatchState.USER_WON, m.result);

        // Only the board is reset, and the six singles that follow end with a CPU win.
        board.reset();
        board.assignPlayers(0, 0);
        balls(6, MatchState.RUNS, 1);
        assertTrue(m.isMatchOver());
        assertEquals(MatchState.CPU_WON, m.result);
    }
}
