package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class RowSlot {
    public static int action;
    public static int count;
    public static int cursor;
    public static int itemId;
    public static int kind;
    public static int labelId;
    public static int leftSoftKey;
    public static int rightSoftKey;
    public static int selected;
    public static int subtitleId;
    public static int subtitleWidth;
    public static byte[] textBytes;
    public static int titleId;
    public static int titleWidth;
    public static int value;
    public static int valueA;
    public static int valueB;
    public static int valueC;
    public RowSlot() {}
    public RowSlot(ListMenu a0) {}
    public static void reset() {}
}
