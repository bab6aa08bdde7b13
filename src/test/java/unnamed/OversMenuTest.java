/*
 * Walks the menus on the booted phone to check the overs choices offered for a quick match and for
 * each of the three formats. Each pass goes back through menus 8 and 0 before choosing the next
 * format in menu 14.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OversMenuTest {

    // taps the overs row (select = next value) and checks each value offered, back to the first
    static void checkOvers(int[] offered) {
        MenuWalk.waitMenu(12);
        // This runs one step more than the list is long, so the last check confirms that the
        // choice wraps round to the first value.
        for (int i = 0; i <= offered.length; i++) {
            Phone.sleep(200);
            assertEquals(offered[i % offered.length], Game.oversChoice);
            assertEquals(offered[i % offered.length], Game.oversShown);
            MenuWalk.tapRow(0);
        }
    }

    static void side() {
        MenuWalk.newMatch();
        // This point picks the first side, so the user gets team 0 and the CPU team 1.
        Phone.tap(70, 150);
        MenuWalk.waitMenu(12);
        assertEquals(0, Game.userChoice);
        assertEquals(1, Game.cpuChoice);
    }

    @Test
    public void theOversOfferedByModeAndFormat() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(1);
        side();
        checkOvers(new int[] {5, 10, 15, 20});
        int[][] formats = {{30, 40, 50, 90}, {10, 20, 40, 50}, {5, 10, 15, 20}};
        // Two backs return to the main menu, and its first row opens the format list (menu 14).
        MenuWalk.back();
        MenuWalk.waitMenu(8);
        MenuWalk.back();
        MenuWalk.waitMenu(0);
        MenuWalk.tapRow(0);
        for (int f = 0; f < 3; f++) {
            MenuWalk.waitMenu(14);
            MenuWalk.tapRow(f);
            side();
            assertEquals(1, Game.mode);
            assertEquals(f, Game.formatChoice);
            checkOvers(formats[f]);
            MenuWalk.back();
            MenuWalk.waitMenu(8);
            MenuWalk.back();
        }
    }
}
