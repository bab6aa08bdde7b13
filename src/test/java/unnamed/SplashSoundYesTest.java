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
                return SplashScreen.state == 2 && GameCanvas.getInstance().sceneManager.currentState() == 0;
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
                return GameCanvas.getInstance().sceneManager.currentState() == 1;
            }
        });
    }
}
