/*
 * Flies shots through ShotSimulator and compares where each lands with the static flightRange
 * figure. The comparison works in world coordinates from toWorld and uses a tolerance of 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShotSimulatorTest {

    /**
     * Aims at (0, 0), launches, activates, then steps 40 at a time until the ball lands. The
     * 10000-step cap stops a ball that never lands from looping forever; in that case the assert
     * after the loop fails.
     */
    private static ShotSimulator fly(int power, int pitch, int yaw) {
        ShotSimulator sim = new ShotSimulator();
        sim.setAimPoint(0, 0);
        sim.launch(power, pitch, yaw, 0);
        sim.setActive(true);
        assertFalse(sim.isLanded());
        for (int i = 0; i < 10000 && !sim.isLanded(); i++) {
            sim.step(40);
        }
        assertTrue(sim.isLanded());
        return sim;
    }

    @Test
    public void aBallLandsWhereItsFlightRangeSays() {
        ShotSimulator sim = fly(40, 45, 30);
        Point3D from = ShotSimulator.toWorld(sim.getAimPoint());
        Point3D to = ShotSimulator.toWorld(sim.getBallPos());
        int range = ShotSimulator.flightRange(40, 45, 30);
        assertTrue(range > 100);
        // The straight-line distance from the aim point to the landing point must match
        // flightRange within 3, and a landed ball has height 0.
        assertEquals(range, ShotSimulator.worldDistance(from, to), 3);
        assertEquals(0, sim.getHeight());
    }

    @Test
    public void aSteeperShotFliesLongerAndHigherButLandsShorter() {
        ShotSimulator low = fly(40, 45, 0);
        ShotSimulator high = fly(40, 75, 0);
        // Pitch 75 against pitch 45 at the same power: the higher pitch reaches the greater
        // maximum flight yet has the shorter flightRange.
        assertTrue(high.getMaxFlight() > low.getMaxFlight());
        assertTrue(ShotSimulator.flightRange(40, 75, 0) < ShotSimulator.flightRange(40, 45, 0));
        // yaw 0 carries the ball along the world's x axis only
        Point3D to = ShotSimulator.toWorld(low.getBallPos());
        assertEquals(ShotSimulator.flightRange(40, 45, 0), to.x, 3);
        assertEquals(0, to.y, 3);
    }
}
