package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class GameCoreScoreboard {
    public PointList ballMarker;
    public Point ballOffset;
    public Rect boardRect;
    public PointList hitMarker;
    public Point hitOffset;
    public void reset() {}
}
