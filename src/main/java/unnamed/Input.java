package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class Input {
    public void setEnabled(boolean a0) {}
}
