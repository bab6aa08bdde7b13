package unnamed;

// Holds the game's scenes (0 splash, 1 menu, 2 gameplay), switches between them, runs the current one
// every frame and hands it the input.
public class SceneManager {

    BaseScreen[] scenes;
    SceneOptions[] options;
    Game engine;
    int current = -1;
    int pending = -1;
    boolean pendingReset;
    boolean paused;

    public void setup(int count, Game engine) {
        this.engine = engine;
        scenes = new BaseScreen[count];
        options = new SceneOptions[count];
        // The full-screen list layout is in place before any scene is added, just as switchTo sets
        // it on every switch.
        Game.platform = 1;
    }

    public void addScene(int id, BaseScreen screen, SceneOptions options) {
        scenes[id] = screen;
        this.options[id] = options;
        if (screen instanceof GameMenu) {
            engine.gameMenu = (GameMenu) screen;
        }
    }

    /**
     * Enabling always switches with a reset. Disabling leaves a scene only if it is the current
     * one; otherwise nothing happens.
     */
    public void setSceneEnabled(int id, boolean enabled) {
        if (enabled) {
            switchTo(id, true);
        } else if (current == id) {
            scenes[id].leave(false);
            current = -1;
        }
    }

    // Asked by a screen; done at the start of the next frame, so that the screen finishes its own frame.
    void requestSwitch(int id, boolean reset) {
        pending = id;
        pendingReset = reset;
    }

    void switchTo(int id, boolean reset) {
        // Switching to the scene already current does not call leave, but it still calls enter
        // again.
        if (current != -1 && current != id) {
            scenes[current].leave(false);
        }
        current = id;
        // each scene starts with the full-screen list layout; the match sets its own per menu (Game.setFrameMode)
        Game.platform = 1;
        // The frame time changes only for a timeout above zero; otherwise the interval set by an
        // earlier scene stays.
        if (options[id] != null && options[id].timeoutMs > 0) {
            Config.frameInterval = options[id].timeoutMs;
        }
        scenes[id].enter(false);
    }

    public int currentScene() {
        return current;
    }

    public int getPlatform() {
        return Game.platform;
    }

    public void refresh() {
        if (pending != -1) {
            int id = pending;
            // The request is cleared before switching, so a switch that the new scene asks for in
            // enter is kept for the next frame.
            pending = -1;
            switchTo(id, pendingReset);
        }
        if (current == -1) {
            return;
        }
        BaseScreen screen = scenes[current];
        // A hidden scene is neither updated nor drawn, but it stays current.
        if (screen.visible) {
            screen.update();
            screen.render();
        }
    }

    public void pauseScene() {
        // The paused flag guards against a second pause calling leave(true) twice.
        if (current != -1 && !paused) {
            paused = true;
            scenes[current].leave(true);
        }
    }

    // Shows the current scene again; one that was paused is entered again, as after a pause.
    public void resume() {
        if (current != -1) {
            scenes[current].visible = true;
            if (paused) {
                paused = false;
                scenes[current].enter(true);
            }
        }
    }

    public int keyAt(int x, int y) {
        int i = regionAt(x, y);
        // areas holds five ints per touch area, and the fifth is the area's key; area 2's key is
        // areas[14].
        return i == -1 ? -1 : scenes[current].areas[i * 5 + 4];
    }

    public int regionAt(int x, int y) {
        return current == -1 ? -1 : scenes[current].areaAt(x, y);
    }

    // A key, or a touch area's key on press, with the area's index (-1 for a real key).
    public void handleKey(int key, int region) {
        if (current != -1) {
            if (region != -1) {
                Pointer.pressedIndex = region;
            }
            BaseScreen screen = scenes[current];
            screen.handleKeyDown(key, region);
            // A real key has no separate release here, so its key-up follows at once. Touch areas
            // get their key-up in handlePointer.
            if (region == -1) {
                screen.handleKeyUp(key, region);
            }
        }
    }

    // A touch area's key when the pointer is released on it, unless a menu opened since the press (which clears
    // Pointer.pressedIndex), so the press that opens a menu does not also choose one of its entries.
    public void handlePointer(int key, int region) {
        if (current != -1 && GameCanvas.pointerUp && Pointer.pressedIndex != -1) {
            Pointer.pressedIndex = -1;
            scenes[current].handleKeyUp(key, region);
        }
    }
}
