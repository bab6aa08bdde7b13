package unnamed;

// Scenario progress (stored by Storage.saveSettings, read at start-up): level the chosen scenario (0-19), unlockedLevel
// the last open one, allCleared all 20 passed. The scenario menu's names of the last open one are levelCount and
// selectedIndex (the cheat raises levelCount), and markSelected == allCleared; Storage keeps them in step.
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
