package unnamed;

// The tutorial's demonstration ball: it falls down the screen and is drawn as a small square.
public class Ball {
    public Point position = new Point();
    public int speed = 2;

    public void tick(int frames) {
        position.y += speed * (frames > 0 ? frames : 1);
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
