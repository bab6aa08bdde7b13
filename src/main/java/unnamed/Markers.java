package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Markers {
    public static int frame;
    public static int height;
    public static Point position;
    public static PointList sprite;
    public static int width;
    public static void draw() {}
}
