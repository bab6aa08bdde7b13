package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class SceneOptions {
    public boolean persistent;
    public long timeoutMs;
    public boolean transition;
}
