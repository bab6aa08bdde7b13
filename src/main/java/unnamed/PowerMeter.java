package unnamed;

// TODO #8: members that only let the build compile; the issue on on-field play gives them their behaviour.
public class PowerMeter {
    public int getValue() { return 0; }
    public void reset() {}
    public void setValue(int a0) {}
    public void start() {}
}
