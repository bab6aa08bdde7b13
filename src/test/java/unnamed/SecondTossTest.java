package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// A quick match quit from its pause menu, then a second in the same run: its toss waits for the call as the first did.
public class SecondTossTest {

    @Test
    public void theSecondMatchsTossWaitsForTheCall() {
        MenuWalk.toMatch();
        InGameMenuTest.skipIntro();
        InGameMenuTest.pause();
        InGameMenuTest.tapItem(90);
        InGameMenuTest.waitMenu(7);
        Phone.tap(10, 310);
        MenuWalk.startQuickMatch();
        MenuWalk.waitMatch(15, -1);
        // After three seconds without a tap, the toss must still wait on menu 15 for the call.
        Phone.sleep(3000);
        assertEquals("no call yet", 15, GameplayScreen.currentMenu);
        MenuWalk.tossRow(1);
        MenuWalk.waitMatch(16, -1);
    }
}
