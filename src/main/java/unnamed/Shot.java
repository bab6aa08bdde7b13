package unnamed;

// A delivery as the bowling meters set it: power (the speed meter's step), angle (line: pixels off the middle stump),
// direction (-1 leg side, 0 at the stumps, 1 off side) and spin (0..4, 2 straight: swing or turn).
public class Shot {
    public static final int MAX_SPIN = 4;
    public static final int STUMP_HALF = 6;
    public int angle;
    public int direction;
    public int power;
    public int spin = 2;
    public int pitch;
    public int speedLimit;
    public boolean ready;

    public static int spinFor(int selected, int skill) {
        return selected < 0 ? 0 : selected > MAX_SPIN ? MAX_SPIN : selected;
    }

    public static int powerFor(int frame, int skill) {
        return frame < 0 ? 0 : frame;
    }

    // the aimed line with the bowler's error: up to 4 pixels less his skill (0..3) either way
    public static int angleFor(int aim, int aimY, int skill) {
        int error = 4 - (skill < 0 ? 0 : skill > 3 ? 3 : skill);
        return aim + Game.randomRange(-error, error + 1);
    }

    public static int directionFor(int angle) {
        return angle > STUMP_HALF ? 1 : angle < -STUMP_HALF ? -1 : 0;
    }

    public void configure(int power, int pitch, int spin, int speedLimit) {
        this.power = power;
        this.pitch = pitch;
        this.spin = spin;
        this.speedLimit = speedLimit;
    }

    public void reset() {
        angle = direction = power = pitch = 0;
        spin = 2;
        ready = false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
