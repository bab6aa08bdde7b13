package unnamed;

// The ground seen from behind the bowler: the pitch's anchor points and the stadium strip drawn over the menus.
public class Stage {
    public Point anchorPoint = new Point();
    public PointList anim = new PointList();
    public Point originPoint = new Point();
    public Point startPoint = new Point();
    int frames;

    public Stage() {
        // anim is given one image before getPosition(0) is asked for.
        anim.images = new Image[] {new Image()};
        anim.getPosition(0);
    }

    // one frame of the ground's idle animation
    public void update() {
        frames++;
    }
}
