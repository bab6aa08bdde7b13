package unnamed;

// GameMenu's hint panel: GameCanvas applies a hint only when Options2.hintsEnabled and hintIndex are set, which
// nothing in the code does, so no screen reaches it; the member lets the build compile.
public class HintPanel {
    /**
     * The hint id is ignored.
     */
    public void apply(int hint) {}
}
