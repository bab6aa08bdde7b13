package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class Options2 {
    public static int hintIndex;
    public static boolean hintsEnabled;
    public static int lastRow;
    public static boolean soundEnabled;
    public static boolean soundOn;
}
