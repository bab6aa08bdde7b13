package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Stage {
    public Point anchorPoint;
    public PointList anim;
    public Point originPoint;
    public Point startPoint;
    public void update() {}
}
