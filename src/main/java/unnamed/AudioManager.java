package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class AudioManager {
    public static boolean enabled;
    public static boolean soloPlayed;
    public static boolean subModeOnePlayed;
    public static boolean subModeTwoPlayed;
    public static boolean subModeZeroPlayed;
    public static boolean versusPlayed;
}
