package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Actor {
    public Point anchor;
    public PointList anim;
    public Rect bounds;
    public boolean flag;
    public Point origin;
    public Point position;
    public PointList sprite;
    public void advance() {}
    public void draw(int a0) {}
    public int getAngle() { return 0; }
    public int getAnimation() { return 0; }
    public int getLevel() { return 0; }
    public int getMode() { return 0; }
    public Point getPoint() { return null; }
    public Point getPosition() { return null; }
    public int getSkill() { return 0; }
    public int getState() { return 0; }
    public boolean isDone() { return false; }
    public void play(int a0, int a1, Point a2) {}
    public void reset() {}
    public void select(int a0) {}
    public void setLevel(int a0) {}
    public void setState(int a0) {}
    public void spawn(int a0, Point a1, Point a2, int a3, int a4, int a5) {}
    public void update() {}
}
