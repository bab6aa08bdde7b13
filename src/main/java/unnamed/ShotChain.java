package unnamed;

// The next shot of a chain (a bounce or a deflection): its thrust, angles and power; power 0 means none.
public class ShotChain {
    public int thrust;
    public int yaw;
    public int pitch;
    public int power;

    public void reset() {
        thrust = yaw = pitch = power = 0;
    }

    public void copyFrom(ShotChain c) {
        thrust = c.thrust;
        yaw = c.yaw;
        pitch = c.pitch;
        power = c.power;
    }

    public boolean hasShot() {
        return power != 0;
    }

    // Marks a chained shot as pending (ShotSimulator.setPendingFlag).
    public void setActive(boolean pending) {
        if (!pending) {
            reset();
        }
    }
}
