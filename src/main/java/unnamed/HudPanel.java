package unnamed;

// The match HUD's panel: made active again once the sliding board has left the screen (GameplayScreen).
public class HudPanel {
    public boolean active = true;

    public void setActive(boolean on) {
        active = on;
    }
}
