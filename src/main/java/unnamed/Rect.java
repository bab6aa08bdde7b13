/*
 * Holds a mutable rectangle; reset and copyFrom both go through set, changing the four bounds in
 * place.
 */
package unnamed;

// A rectangle: position and size in pixels.
public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Left unchanged by set, reset and copyFrom.
     */
    public int size;

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void reset() {
        set(0, 0, 0, 0);
    }

    public void copyFrom(Rect r) {
        set(r.x, r.y, r.width, r.height);
    }
}
