/*
 * Walks the menus with a quick match marked as saved: row 1 twice reaches menu 16, back returns to
 * menu 6, and confirming menu 16 clears the save and opens menu 8.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ContinueMenuTest {

    @Test
    public void aSavedQuickMatchOffersContinueOrNewAndNewAsksBeforeOverwriting() {
        MenuWalk.toMainMenu();
        Flags.quickMatchSaved = true;
        MenuWalk.tapRow(1);
        MenuWalk.waitMenu(6);
        MenuWalk.tapRow(1);
        MenuWalk.waitMenu(16);
        MenuWalk.back();
        MenuWalk.waitMenu(6);
        MenuWalk.tapRow(1);
        MenuWalk.waitMenu(16);
        // The left soft key confirms menu 16, so the saved flag drops and mode 0 is set.
        Phone.tap(10, 310);
        MenuWalk.waitMenu(8);
        assertFalse(Flags.quickMatchSaved);
        assertEquals(0, Game.mode);
    }
}
