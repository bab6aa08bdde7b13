package unnamed;

// The in-game stage message (powerplay n, 4 = none): the HUD ticker shows strings[161] + lastId while it is not 4.
public class Messenger {
    public static final int NONE = 4;
    public static int kind = NONE;
    public static int lastId = NONE;
    public static int stage = NONE;

    public static void show(int id) {
        lastId = kind = stage = id;
    }
}
