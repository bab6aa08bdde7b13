package unnamed;

// The in-game stage message (powerplay n, 4 = none): the HUD ticker shows strings[161] + stage while it is not NONE.
public class Messenger {
    public static final int NONE = 4;
    public static int stage = NONE;

    public static void show(int id) {
        // Any id is stored as given; show(NONE) stops the HUD ticker.
        stage = id;
    }
}
