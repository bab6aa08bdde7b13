/*
 * Checks the series bookkeeping in two ways. First it drives a Series object directly. Then it
 * plays a series match through MatchState, whose final ball ends the match and writes its outcome
 * into the first fixture of Game.match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SeriesTest {

    @Test
    public void aSeriesEndsAfterItsFixtures() {
        Series s = new Series();
        s.prepare(2);
        assertEquals(2, s.matchCount);
        // There are three records for a two-fixture series, so the third comes after both
        // fixtures. The asserts expect currentMatch to stay at 1 and fixture 1 to hold 2.
        s.record(0);
        s.record(2);
        s.record(2);
        assertTrue(s.allPlayed());
        assertEquals(1, s.currentMatch);
        assertEquals(2, s.fixtures[1].outcome);
        // A fresh Fixture starts at -1, which sets it apart from the recorded outcomes 0 and 2.
        assertEquals(-1, new Fixture().outcome);
    }

    @Test
    public void aSeriesMatchRecordsItsOutcome() {
        Game.mode = 1;
        Game.formatChoice = 2;
        Game.pl = 0;
        Game.cpl = 1;
        GameData board = new GameData();
        Game.match.reset(2);
        MatchState m = new GameCore().matchState;
        m.configure(1, 2, 5);
        m.begin(1, 0, 0);
        // Every ball is answered BOWLED and goes on the board before commitBall.
        for (int i = 0; i < 10; i++) {
            m.answer(MatchState.BOWLED);
            board.recordBall(m.ballResult, m.totalRuns, m.totalWickets, m.totalBalls);
            m.commitBall();
        }
        // After reset, the single pending run answered as RUNS is the ball the test expects to end
        // the match.
        m.reset();
        m.pendingRuns = 1;
        m.answer(MatchState.RUNS);
        m.commitBall();
        assertTrue(m.isMatchOver());
        assertEquals(2, Game.match.fixtures[0].outcome);
    }
}
