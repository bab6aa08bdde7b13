/*
 * Draws a coloured square marker on the mini-map, centred on position; nothing is drawn until
 * Game.graphics exists.
 */
package unnamed;

// A marker on the mini-map: the ball (0) or the striker (1).
public class Markers {
    public int frame;
    public int height = 4;
    public Point position = new Point();
    public PointList sprite = new PointList();
    public int width = 4;
    public int color;

    public Markers(int color) {
        this.color = color;
    }

    public void draw() {
        if (Game.graphics == null) {
            return;
        }
        Rect r = new Rect();
        // Position (300, 250) with size 4 fills from (11, 9): 287 left and 239 up, less half the
        // size.
        r.set(position.x - 287 - (width >> 1), position.y - 244 + 5 - (height >> 1), width, height);
        Game.graphics.fillRect(r, color, true);
    }
}
