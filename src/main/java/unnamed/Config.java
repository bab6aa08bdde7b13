package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class Config {
    public static boolean autoRefresh;
    public static long frameDelay;
    public static long frameInterval;
    public static int frameRate;
    public static int inputMode;
    public static int keyDelay;
    public static boolean running;
}
