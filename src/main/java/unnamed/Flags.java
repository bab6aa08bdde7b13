package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class Flags {
    public static boolean trackA;
    public static boolean trackB;
    public static boolean trackC;
    public static boolean trackD;
    public static SoundPlayer load() { return null; }
}
