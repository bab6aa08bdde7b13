package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Hud {
    public Rect area;
    public PointList ballAnim;
    public Point hudPos;
    public PointList hudShape;
    public Point hudSize;
    public Point leftAnchor;
    public PointList leftIcon;
    public Point rightAnchor;
    public PointList rightIcon;
    public Point startPoint;
    public void reset() {}
    public void showMessage(int a0) {}
    public void showTheme(int a0) {}
}
