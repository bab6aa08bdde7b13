/*
 * Checks that a PointList slot steps one frame for each 100 ms and stays on its last frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// An animation slot moves a frame every 100 ms and stops at its last frame.
public class PointListTest {

    @Test
    public void playsToItsEnd() {
        PointList anim = new PointList();
        anim.setFrame(2, 0, 30, 40);
        int last = anim.getFrameCount(2) - 1;
        for (int f = 0; f < last; f++) {
            assertFalse(anim.isComplete(2));
            // 60 ms and then 40 ms add up to 100 ms, which is exactly one frame.
            anim.advance(60, 2);
            anim.advance(40, 2);
            assertEquals(f + 1, anim.getFrame(2));
        }
        assertTrue(anim.isComplete(2));
        // A long advance past the end leaves the slot on its last frame.
        anim.advance(500, 2);
        assertEquals(last, anim.getFrame(2));
        assertEquals(30, anim.getPosition(2).x);
        // Slot 1 was never set, and it does not report complete.
        assertFalse(anim.isComplete(1));
    }
}
