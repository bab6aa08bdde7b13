package unnamed;

// The aimed line of a delivery: from the bowler's release point to the pitching point.
public class Path {
    public Point from = new Point();
    public Point to = new Point();
    public int skill;
}
