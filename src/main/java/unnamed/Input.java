package unnamed;

// Game.input: GameMenu turns it off as a menu shows; nothing turns it on or reads it, so on this host it has nothing
// to switch (touch and keys come through InputEvents).
public class Input {
    /**
     * The flag is neither stored nor read.
     */
    public void setEnabled(boolean enabled) {}
}
