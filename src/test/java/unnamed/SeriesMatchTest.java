package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// A T20 series as Sri Lanka (the right half of the side menu), walked by taps.
public class SeriesMatchTest {

    // each side of the match plays with its own team's squad under its own number
    static void assertSides() {
        assertSame(Game.choices.all[1], Game.choices.groups[0]);
        assertSame(Game.choices.all[0], Game.choices.groups[1]);
        assertEquals(1, Game.pl);
        assertEquals(0, Game.cpl + Game.teamB + Game.cpuTeam);
    }

    @Test
    public void aSeriesFixturePlaysTheSidesChosen() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(0);
        MenuWalk.waitMenu(14);
        MenuWalk.tapRow(2);
        MenuWalk.newMatch();
        Phone.tap(170, 150);
        MenuWalk.waitMenu(12);
        MenuWalk.tapRow(3);
        MenuWalk.waitMatch(32, -1);
        Phone.tap(10, 390);
        MenuWalk.toss();
        InGameMenuTest.skipIntro();
        assertSides();
    }
}
