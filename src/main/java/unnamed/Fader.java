package unnamed;

// A fade that starts at reset and lasts duration ms; level() goes from 0 to 255.
public class Fader {
    public long start = System.currentTimeMillis();
    public int duration = 500;

    public void reset() {
        start = System.currentTimeMillis();
    }

    public int level() {
        long t = System.currentTimeMillis() - start;
        return t >= duration ? 255 : (int) (t * 255 / duration);
    }
}
