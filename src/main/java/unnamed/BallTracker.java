package unnamed;

// The delivered ball's progress towards the batsman: posX from 0 at release to 32768 at the crease.
public class BallTracker {
    public int posX;

    public void clear() {
        posX = 0;
    }
}
