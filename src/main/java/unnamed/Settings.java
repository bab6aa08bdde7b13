package unnamed;

// Display settings of a match: the camera left free to follow the ball (off), and the font size the intro sets.
public class Settings {
    public static int fontSize;
    public static boolean freeCamera;
}
