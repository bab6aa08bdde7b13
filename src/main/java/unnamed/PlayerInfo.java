package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class PlayerInfo {
    public static byte[] bytes;
    public static byte[] chars;
    public static int count;
    public static byte[] data;
    public static int handicap;
    public static int index;
    public static byte[] name;
    public static int nameIndex;
    public static int previousScore;
    public static byte[] raw;
    public static boolean ready;
    public static int score;
    public static byte[] text;
    public static boolean hasFlag(int a0) { return false; }
}
