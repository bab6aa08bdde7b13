package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class FrameTimer {
    public float fraction() { return 0; }
    public long getDelta() { return 0; }
    public int getElapsed() { return 0; }
    public int getFrames() { return 0; }
    public long now() { return 0; }
    public void reset() {}
    public void tick() {}
    public void update() {}
}
