package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Camera {
    public Point offset;
    public Point origin;
    public Point position;
    public PointList sprite;
    public Point target;
    public int x;
    public int y;
    public void reset() {}
}
