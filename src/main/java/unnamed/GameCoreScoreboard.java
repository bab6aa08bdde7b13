package unnamed;

// The board behind the wicket: where the ball and the stroke markers are drawn.
public class GameCoreScoreboard {
    public PointList ballMarker = new PointList();
    public Point ballOffset = new Point();
    public Rect boardRect = new Rect();
    public PointList hitMarker = new PointList();
    public Point hitOffset = new Point();

    public void reset() {
        ballOffset.reset();
        hitOffset.reset();
        ballMarker.setActive(false);
        hitMarker.setActive(false);
    }
}
