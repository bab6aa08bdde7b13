package unnamed;

// Ticks the bowling meters' frames and the tutorial's ball; the innings intro ends once the tutorial ball rises above limit.
public class ScoreTracker {
    public Ball ball = new Ball();
    public int limit = 300;
    public int frames;

    public void tick(int frames) {
        // Frames add up, and nothing in this class sets the count back.
        this.frames += frames;
    }
}
