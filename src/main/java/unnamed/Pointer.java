package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class Pointer {
    public static int pressedIndex;
}
