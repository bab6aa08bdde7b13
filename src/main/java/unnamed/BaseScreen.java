package unnamed;

// The base of the game's screens (splash, menu, gameplay): their touch areas, the hooks SceneManager
// calls when a screen is entered, left, run and given input, and the switch between scenes.
public class BaseScreen {

    // touch areas: x, y, width, height, key
    int[] areas = new int[5 * 40];
    /**
     * Up to 40 areas of five ints each.
     */
    int areaCount;
    boolean visible = true;

    public int buttonIndex;
    public int itemTotal;
    public Touch touch = new Touch();
    public ItemList itemList = new ItemList();
    public HintPanel hintPanel;

    public Game getEngine() {
        return GameCanvas.getInstance().engine;
    }

    // touch areas
    public void setButton(int index, int x, int y, int width, int height, int key) {
        // An index outside 0..39 is ignored without error.
        if (index < 0 || index >= 40) {
            return;
        }
        int i = index * 5;
        areas[i] = x;
        areas[i + 1] = y;
        areas[i + 2] = width;
        areas[i + 3] = height;
        areas[i + 4] = key;
        // The count covers the highest index set; a gap left below it keeps whatever the slots
        // held before.
        if (index >= areaCount) {
            areaCount = index + 1;
        }
    }

    public void addButton(int x, int y, int width, int height, int key) {
        // Once all 40 areas are in use, further adds are dropped.
        setButton(areaCount, x, y, width, height, key);
    }

    public void clearButtons() {
        // Only the count is cleared; the next add overwrites from area 0.
        areaCount = 0;
    }

    // the last area added that holds the point wins, so areas drawn over others take the tap
    int areaAt(int x, int y) {
        for (int n = areaCount - 1; n >= 0; n--) {
            int i = n * 5;
            // The left and top edges are inside, the right and bottom edges outside: x from 10
            // with width 20 takes 10..29.
            if (x >= areas[i] && y >= areas[i + 1] && x < areas[i] + areas[i + 2] && y < areas[i + 1] + areas[i + 3]) {
                return n;
            }
        }
        return -1;
    }

    // scenes
    public void changeScreen(int scene, boolean reset) {
        GameCanvas.getInstance().sceneManager.requestSwitch(scene, reset);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    // entered: fresh (false) or back from a pause (true)
    void enter(boolean resumed) {
        visible = true;
        onResume(resumed);
    }

    // left for another scene (false) or paused (true)
    void leave(boolean paused) {
        // Leaving only releases resources; the screen stays marked visible.
        releaseResources(paused);
    }

    // the hooks a screen overrides
    protected void onResume(boolean resumed) {
    }

    protected void releaseResources(boolean paused) {
    }

    protected void update() {
    }

    protected void render() {
    }

    protected void handleKeyDown(int key, int region) {
    }

    protected void handleKeyUp(int key, int region) {
    }
}
