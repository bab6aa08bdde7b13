package unnamed;

// GameplayScreen's count of the touch buttons laid out for the current state.
public class Touch {
    public int buttonCount;
}
