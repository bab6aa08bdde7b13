package unnamed;

// The index of the touch button held down, -1 for none (cleared when a menu opens).
public class Pointer {
    public static int pressedIndex = -1;
}
