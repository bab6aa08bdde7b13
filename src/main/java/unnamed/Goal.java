package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class Goal {
    public boolean active;
    public boolean complete;
    public int messageId;
    public int progress;
    public int target;
    public void init(int a0) {}
    public void reset() {}
}
