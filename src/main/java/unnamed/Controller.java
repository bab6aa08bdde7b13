package unnamed;

// The user's bowling aim: the direction keys move the pitching point, fire lets the bowler run in.
public class Controller {
    final GameCore core;

    public Controller(GameCore core) {
        this.core = core;
    }

    public void onKey(int key) {
        core.moveAim(key);
    }
}
