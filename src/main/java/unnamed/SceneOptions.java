package unnamed;

// How SceneManager shows a scene: with a transition, kept loaded when left, and its frame time.
public class SceneOptions {
    public boolean transition;
    public boolean persistent;
    /**
     * SceneManager uses this only when it is above zero, and then it replaces Config.frameInterval
     * on entering.
     */
    public long timeoutMs;
}
