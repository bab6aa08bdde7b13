package unnamed;

// Run-time settings the screens set: frame timing and key repeat delay.
public class Config {
    public static boolean running;
    public static boolean autoRefresh;
    public static int keyDelay;
    public static int frameRate;
    /**
     * 30 ms a frame is about 33 frames a second; BaseCanvas falls back to frameDelay when this is
     * not positive.
     */
    public static long frameInterval = 30L;
    public static long frameDelay = 30L;
}
