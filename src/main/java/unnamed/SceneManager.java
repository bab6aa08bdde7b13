package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class SceneManager {
    public int currentState() { return 0; }
    public int getPlatform() { return 0; }
    public void handleKey(int a0, int a1) {}
    public void handlePointer(int a0, int a1) {}
    public int keyAt(int a0, int a1) { return 0; }
    public void pauseScene() {}
    public void refresh() {}
    public int regionAt(int a0, int a1) { return 0; }
    public void resume() {}
    public void setSceneEnabled(int a0, boolean a1) {}
    public void setup(int a0, Display2 a1) {}
    public void show(int a0, GameMenu a1, SceneOptions a2) {}
    public void show(int a0, GameplayScreen a1, SceneOptions a2) {}
    public void show(int a0, SplashScreen a1, SceneOptions a2) {}
}
