/*
 * Boots the phone and waits for the sound prompt (splash state 2). Answers No, then expects the
 * title (state 3) with soundOn false and soundSetting 24. Finally it waits for the logo colour
 * near the foot of the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SplashSoundNoTest {

    @Test
    public void noAtTheSoundPromptLeavesSoundOff() {
        Phone.boot();
        Phone.waitFor("the sound prompt", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 2;
            }
        });
        // No sits at the lower right, while SplashSoundYesTest taps the lower left for Yes.
        Phone.tap(230, 310);
        Phone.waitFor("the title", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 3;
            }
        });
        assertFalse(Options2.soundOn);
        assertEquals(24, Game.soundSetting);
        // the title shows its logo at the foot of the screen
        Phone.waitFor("the logo", new Phone.Condition() {
            public boolean holds() {
                return Phone.pixel(120, 315) == 0xC0A040;
            }
        });
    }
}
