package unnamed;

// A stage of a tutorial or scenario: the balls it spans from start, and its message.
public class StageRec {
    public int length;
    public int messageId;
    public boolean shown;
    public boolean skipped;
    public int start;

    public void configure(int length) {
        this.length = length;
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
