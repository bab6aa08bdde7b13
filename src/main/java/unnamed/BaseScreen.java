package unnamed;

// TODO #3: members that only let the build compile; the issue on the start, scenes and screens gives them their behaviour.
public class BaseScreen {
    public int buttonIndex;
    public HintPanel hintPanel;
    public int itemCount;
    public ItemList itemList;
    public int itemTotal;
    public Touch touch;
    public void addButton(int a0, int a1, int a2, int a3, int a4) {}
    public void addTouchArea(int a0, int a1, int a2, int a3, int a4) {}
    public void applyTrackMode(int a0, int a1) {}
    public void beginEdit() {}
    public void changeScreen(int a0, boolean a1) {}
    public void clearButtons() {}
    public void clearMenu() {}
    public void clearTouchAreas() {}
    public void drawButton(int a0, int a1, int a2, int a3, int a4) {}
    public void drawItem(int a0, int a1, int a2, int a3, int a4, int a5) {}
    public void endAutoPlay() {}
    public Game getEngine() { return null; }
    public Game getGame() { return null; }
    public Game getOwner() { return null; }
    public void hide() {}
    public void menuMetrics() {}
    public void prepareDetails() {}
    public void rackBalls() {}
    public void recordScores() {}
    public void resetBalls() {}
    public void resetCue() {}
    public void setButton(int a0, int a1, int a2, int a3, int a4, int a5) {}
    public void setPlayers(int a0, int a1) {}
    public void show() {}
    void showScreen(int a0, boolean a1) {}
}
