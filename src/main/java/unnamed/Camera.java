package unnamed;

// The view onto the field: x, y the top-left of the screen on the ground map; it follows the ball.
public class Camera {
    public Point offset = new Point();
    public Point origin = new Point();
    public Point position = new Point();
    public PointList sprite = new PointList();
    public Point target = new Point();
    public int x;
    public int y;

    public void reset() {
        // Back to the origin, with the target and x, y reset to match.
        position.copyFrom(origin);
        target.copyFrom(origin);
        x = origin.x;
        y = origin.y;
    }

    // centres the view on (px, py) of the map, not above or left of its corner
    public void follow(int px, int py) {
        // On a 240-wide screen, px 300 gives x 180 and px 50 gives -70, clamped to 0; there is no
        // bound on the right or bottom.
        x = px - (Game.screenWidth >> 1);
        y = py - (Game.screenHeight >> 1);
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        position.set(x, y);
        target.set(px, py);
    }
}
