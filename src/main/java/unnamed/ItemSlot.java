package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class ItemSlot {
    public static int distance;
    public static int id;
    public static int itemId;
    public static byte[] text;
    public static int value;
    public static int width;
    public static int x;
    public static int y;
    public ItemSlot() {}
    public ItemSlot(ListMenu a0) {}
    public static void reset() {}
}
