package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// A T20 series as Sri Lanka (the right half of the side menu), walked by taps: its first fixture played out by
// SIMULATE, the game restarted as far as memory and storage go, Continue, and the result of a series that ends level.
public class SeriesMatchTest {

    // each side of the match plays with its own team's squad under its own number
    static void assertSides() {
        assertSame(Game.teamData.all[1], Game.teamData.teams[0]);
        assertSame(Game.teamData.all[0], Game.teamData.teams[1]);
        assertEquals(1, Game.pl);
        assertEquals(0, Game.cpl + Game.cpuTeam);
    }

    @Test
    public void aFinishedFixtureIsKeptContinueStartsTheNextAndALevelSeriesShowsItsResult() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(0);
        MenuWalk.waitMenu(14);
        MenuWalk.tapRow(2);
        MenuWalk.newMatch();
        // The right half of the side menu, which is Sri Lanka.
        Phone.tap(170, 150);
        MenuWalk.waitMenu(12);
        MenuWalk.tapRow(3);
        // A series shows menu 32 before the toss, and the bottom-left button goes on.
        MenuWalk.waitMatch(32, -1);
        Phone.tap(10, 310);
        MenuWalk.toss();
        InGameMenuTest.skipIntro();
        assertSides();

        InGameMenuTest.simulateToSecondInnings();
        InGameMenuTest.simulateInnings();
        final MatchState m = GameCore.match;
        Phone.waitFor("the result", new Phone.Condition() {
            public boolean holds() {
                return m.isMatchOver() && GameplayScreen.state == 8;
            }
        });
        // Kept to check that it is read back unchanged after the restart.
        int outcome = Game.match.fixtures[0].outcome;

        // a restart: the match, the series and the sides in memory are gone, the stores are read again
        Phone.sleep(500);
        // Each of these clears what a restart would lose, so what follows can only come from the
        // stores.
        m.clearAll();
        Game.match.reset(0);
        Game.teamData.setChoice(0, 0);
        Game.teamData.setChoice(1, 1);
        Game.userChoice = Game.cpuChoice = 0;
        StorageTest.restart();
        ((GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2]).showScreen(10, true);
        MenuWalk.waitMenu(0);
        MenuWalk.tapRow(0);
        MenuWalk.waitMenu(14);
        MenuWalk.tapRow(2);
        // The saved series offers continue/new, and row 0 continues.
        MenuWalk.waitMenu(6);
        MenuWalk.tapRow(0);
        InGameMenuTest.waitPlay();
        // One fixture has been played, so Continue starts the second with an empty score.
        assertEquals(1, Game.match.played);
        assertEquals(outcome, Game.match.fixtures[0].outcome);
        assertEquals(1, Game.match.currentMatch);
        assertFalse(m.isMatchOver());
        assertEquals(0, m.inningsIndex);
        assertEquals(0, m.getRuns() + m.getWickets() + m.getOvers() + m.getBalls());
        assertSides();

        // the series ends level, a fixture each: its result (menu 14) draws the tie's strips (placeholder 51200)
        InGameMenuTest.pause();
        // Fixture 0 is set to 0 and the second is recorded as 2, a fixture each.
        Game.match.fixtures[0].setOutcome(0);
        Game.match.record(2);
        ((GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2]).showScreen(14, true);
        Phone.waitFor("the tied series' result", new Phone.Condition() {
            public boolean holds() {
                // Polled, since the result is drawn some frames after it is shown.
                return Phone.pixel(120, 195) == 0x7B0054;
            }
        });
    }
}
