package unnamed;

// The backdrop of the batting view: the grass around the pitch.
public class Scene {
    public void draw() {
        if (Game.graphics == null) {
            return;
        }
        Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight, 0xFF2E8B3A, true);
    }
}
