package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class ScoreTracker {
    public Ball ball;
    public int limit;
    public ScoreTracker() {}
    public ScoreTracker(GameplayScreen a0) {}
    public void tick(int a0) {}
}
