package unnamed;

// The player's sound choices (splash prompt, main-menu speaker) and the hint panel's state.
public class Options2 {
    public static boolean hintsEnabled;
    public static boolean soundEnabled = true;
    public static boolean soundOn;
    public static int hintIndex = -1;
    public static int lastRow = -1;
}
