package unnamed;

// The bowling aim's markers: the release point (cue) and the pitching point (ball), and the path between.
public class AimGuide {
    public PointList ballMarker = new PointList();
    public PointList cueMarker = new PointList();
    public PointList focused;
    public Point from = new Point();
    public Point to = new Point();
    public Path path;

    public void focus(PointList marker) {
        focused = marker;
    }

    /**
     * reset hides both markers and drops the focus and path; from and to keep their last values.
     */
    public void reset() {
        focused = null;
        path = null;
        ballMarker.setActive(false);
        cueMarker.setActive(false);
    }

    public void setup(Point from, Point to, Shot shot, Path path, int offsetY) {
        this.from.copyFrom(from);
        this.to.copyFrom(to);
        this.path = path;
        // The cue marker sits on the release point and the ball marker on the pitching point.
        cueMarker.setFrame(0, 0, from.x, from.y);
        ballMarker.setFrame(0, 0, to.x, to.y);
    }
}
