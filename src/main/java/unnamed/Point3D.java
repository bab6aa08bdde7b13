package unnamed;

// A point of the ball's world space: x and y on the ground, z the height.
public class Point3D {
    public int x;
    public int y;
    public int z;

    public void reset() {
        x = y = z = 0;
    }

    public void copyFrom(Point3D p) {
        x = p.x;
        y = p.y;
        z = p.z;
    }

    public void add(Point3D p) {
        x += p.x;
        y += p.y;
        z += p.z;
    }

    public void subtract(Point3D p) {
        x -= p.x;
        y -= p.y;
        z -= p.z;
    }
}
