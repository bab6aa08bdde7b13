package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheatMenuTest {

    @Test
    public void threeTapsOnAboutsTopLeftOpenAllScenarios() {
        MenuWalk.toMainMenu();
        // The sound flag is read before the tap, so the wait sees it change whichever way it was
        // set.
        final boolean sound = Options2.soundEnabled;
        Phone.tap(45, 275);
        Phone.waitFor("the sound icon", new Phone.Condition() {
            public boolean holds() {
                return Options2.soundEnabled != sound;
            }
        });
        // The message is 24 when sound was on before the tap and 23 when it was off.
        assertEquals(sound ? 24 : 23, Game.lastMessage);
        assertEquals(0, GameMenu.currentMenu);
        Phone.tap(195, 275);
        MenuWalk.waitMenu(3);
        assertTrue(new String(Game.messageBox.text).startsWith("Cricket 1.0.0 (Unnamed). "));
        // Two taps on About's top-left corner do not turn the cheat on; the third one does.
        Phone.tap(10, 10);
        Phone.tap(10, 10);
        assertTrue(!Game.cheatActive);
        Phone.tap(10, 10);
        Phone.waitFor("the cheat", new Phone.Condition() {
            public boolean holds() {
                return Game.cheatActive;
            }
        });
        // The cheat also switches the layout and raises the level count to 19.
        assertTrue(GameplayScreen.altLayout);
        assertEquals(19, Options.levelCount);
        MenuWalk.back();
        MenuWalk.waitMenu(0);
        MenuWalk.tapRow(2);
        MenuWalk.waitMenu(9);
        assertEquals(2, Game.mode);
        // the sixth visible row lies above the scroll arrows' areas (50/89, 288): a tap on it chooses scenario 6
        MenuWalk.tapRow(5);
        Phone.sleep(300);
        assertEquals(5, Options.level);
        // once chosen, the down area (89, 288) moves the cursor on and the list scrolls to keep it in sight; back
        // undoes the choice, and a tap on the fifth row then chooses the scenario it shows, where the cursor stays
        ListMenu list = ((GameMenu) GameCanvas.getInstance().sceneManager.scenes[1]).menuStruct;
        // Two taps on the down area move the cursor from scenario 6 to scenario 8.
        Phone.tap(111, 300);
        Phone.sleep(300);
        Phone.tap(111, 300);
        Phone.sleep(300);
        assertEquals(2, list.visibleIndices[0]);
        MenuWalk.back();
        Phone.sleep(300);
        MenuWalk.tapRow(4);
        Phone.sleep(300);
        assertEquals(6, Options.level);
        assertEquals(6, list.rowSlots[9].cursor);
    }
}
