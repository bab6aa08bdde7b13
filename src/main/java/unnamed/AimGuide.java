package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class AimGuide {
    public PointList ballMarker;
    public PointList cueMarker;
    public void focus(PointList a0) {}
    public void reset() {}
    public void setup(Point a0, Point a1, Shot a2, Path a3, int a4) {}
}
