package unnamed;

// The keys and the touch button held: forgotten when play resumes (GameplayScreen), so a press is not replayed.
public class InputState {
    public void reset() {
        Game.pressedKey = Game.releasedKey = 0;
        Pointer.pressedIndex = -1;
    }
}
