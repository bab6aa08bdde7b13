package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class StageRec {
    public int length;
    public int messageId;
    public boolean shown;
    public boolean skipped;
    public int start;
    public void configure(int a0) {}
    public void reset() {}
}
