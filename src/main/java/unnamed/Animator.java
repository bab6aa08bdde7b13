package unnamed;

// Moves what animates on its own in menus each frame: the message bar's ticker.
public class Animator {
    public void update(long ms) {
        if (Game.messageBar != null) {
            Game.messageBar.update(ms);
        }
    }
}
