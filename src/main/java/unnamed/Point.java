/*
 * Holds a mutable integer pair; copyFrom, add, subtract and reset all go through set, changing
 * this point in place.
 */
package unnamed;

// A point in screen or field coordinates.
public class Point {
    public int x;
    public int y;

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void copyFrom(Point p) {
        set(p.x, p.y);
    }

    public void add(Point p) {
        set(x + p.x, y + p.y);
    }

    public void subtract(Point p) {
        set(x - p.x, y - p.y);
    }

    public void reset() {
        set(0, 0);
    }
}
