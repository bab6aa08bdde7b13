package unnamed;

// The text of the innings intro and tutorial screens (GameplayScreen state 10): scrolled a line up (1) or down (2).
public class TitleMenu {
    public void scroll(int direction) {
        if (Game.messageBox != null) {
            Game.messageBox.scrollBy(direction == 1 ? -1 : 1);
        }
    }
}
