/*
 * Each test takes its player from Flags.load and reads playing, where -1 means nothing sounds. The
 * first test keeps soundOn false through load, play and start. The second sets soundOn after init
 * and follows playing through play, stop and reset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

// The sound player honours the sound setting, and a machine without a sound device does not stop it.
public class SoundPlayerTest {

    @Test
    public void soundOffKeepsEveryPlaySilent() {
        SoundPlayer s = Flags.load();
        Options2.soundOn = false;
        for (int n = 0; n < 4; n++) {
            s.load((byte) n);
            s.play((byte) n);
            assertEquals(-1, s.playing);
            assertNull(s.player);
        }
        s.start();
        assertEquals(-1, s.playing);
    }

    @Test
    public void soundOnStartsThePlayer() {
        SoundPlayer s = Flags.load();
        assertSame(s, Game.sound);
        s.init();
        Options2.soundOn = true;
        s.play((byte) 1);
        assertEquals(1, s.playing);
        s.play((byte) 0);
        assertEquals(0, s.playing);
        s.stop();
        assertEquals(-1, s.playing);
        // Reset also brings playing back to -1 after a play has set it to 2.
        s.play((byte) 2);
        s.reset();
        assertEquals(-1, s.playing);
    }
}
