package unnamed;

// The frame clock: tick once a frame; the time since the last tick, since reset, and the frames since reset.
public class FrameTimer {
    long start;
    long last;
    long delta;
    int frames;

    public FrameTimer() {
        // A new timer starts from now, with no frames counted.
        reset();
    }

    public void reset() {
        start = System.currentTimeMillis();
        last = start;
        delta = 0;
        frames = 0;
    }

    public void tick() {
        long t = System.currentTimeMillis();
        delta = t - last;
        // If the clock steps back, the delta is 0 instead of negative.
        if (delta < 0) {
            delta = 0;
        }
        last = t;
        frames++;
    }

    // Milliseconds between the last two ticks.
    public long getDelta() {
        return delta;
    }

    // Milliseconds from reset to the last tick.
    public int getElapsed() {
        // Cast to int, so this holds for about 24 days of running time.
        return (int) (last - start);
    }

    public int getFrames() {
        return frames;
    }

    // The elapsed time in units of 4096 ms (0.5 at 2048 ms).
    public float fraction() {
        return getElapsed() / 4096f;
    }
}
