package unnamed;

// A powerplay of the match (GameplayScreen.reset, handleTap): the overs it spans from start, and its number (messageId).
public class StageRec {
    public int length;
    public int messageId;
    public boolean shown;
    public boolean skipped;
    public int start;

    // The stages follow each other (GameplayScreen.handleTap): stage messageId (powerplay 1, 2, 3) starts where the one
    // before it ends.
    public void configure(int length) {
        this.length = length;
        start = (messageId - 1) * length;
        shown = false;
        skipped = false;
    }

    public void reset() {
        start = 0;
        length = 0;
        shown = false;
        skipped = false;
    }
}
