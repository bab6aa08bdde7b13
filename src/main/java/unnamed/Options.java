package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class Options {
    public static boolean allCleared;
    public static boolean altStyle;
    public static byte level;
    public static int levelCount;
    public static boolean markSelected;
    public static boolean needsChoice;
    public static int selectedIndex;
    public static byte unlockedLevel;
}
