package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Shot {
    public int angle;
    public int direction;
    public int power;
    public int spin;
    public static int angleFor(int a0, int a1, int a2) { return 0; }
    public void configure(int a0, int a1, int a2, int a3) {}
    public static int directionFor(int a0) { return 0; }
    public static int powerFor(int a0, int a1) { return 0; }
    public void reset() {}
    public void setReady(boolean a0) {}
    public static int spinFor(int a0, int a1) { return 0; }
}
