package unnamed;

// Clears what the menus left on screen: the message box and the message bar.
public class Menus {
    public void clearMenus() {
        if (Game.messageBox != null) {
            Game.messageBox.reset();
        }
    }

    public void resetMenus() {
        if (Game.messageBar != null) {
            Game.messageBar.reset();
            Game.messageBar.setVisible(false);
        }
    }
}
