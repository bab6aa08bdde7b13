package unnamed;

// The tutorial's demonstration ball: it rises from the bottom of the screen (the innings intro moves on once it is
// above the limit) and is drawn as a small square.
public class Ball {
    public Point position = new Point();
    public int speed = 2;

    public Ball() {
        position.set(120, 400);
    }

    public void tick(int frames) {
        position.y -= speed * (frames > 0 ? frames : 1);
        if (position.y < 0) {
            position.y = 400;
        }
    }

    public void draw(Canvas g) {
        if (g == null) {
            return;
        }
        Rect r = new Rect();
        r.set(position.x - 2, position.y - 2, 4, 4);
        g.fillRect(r, 0xFFCC0000, true);
    }
}
