/*
 * Boots to the sound prompt with scene 0 current and loading done, then answers Yes at the lower
 * left. It checks soundOn and soundSetting 23 on the title, then taps on to the menu scene (1). In
 * a quick match it opens the pause menu's options to see that setting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashSoundYesTest {

    @Test
    public void bootReachesTheSoundPromptAndYesTurnsSoundOn() {
        Phone.boot();
        Phone.waitFor("the sound prompt", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 2 && GameCanvas.getInstance().sceneManager.currentScene() == 0;
            }
        });
        assertTrue(GameCanvas.loaded);
        Phone.tap(10, 310);
        Phone.waitFor("the title", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 3;
            }
        });
        assertTrue(Options2.soundOn);
        assertEquals(23, Game.soundSetting);
        Phone.tap(120, 200);
        Phone.waitFor("the menu scene", new Phone.Condition() {
            public boolean holds() {
                return GameCanvas.getInstance().sceneManager.currentScene() == 1;
            }
        });
        // in a match, the pause menu's OPTIONS name the sound as the prompt left it: SOUND: ON
        MenuWalk.quickMatch();
        InGameMenuTest.skipIntro();
        InGameMenuTest.pause();
        InGameMenuTest.tapItem(74);
        InGameMenuTest.waitMenu(6);
        // 23 is the value the prompt stored in soundSetting, so the first option row reflects the
        // Yes answer.
        assertEquals(23, GameplayScreen.listMenu.itemSlots[0].id);
    }
}
