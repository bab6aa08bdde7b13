package unnamed;

// Clears what the menus left on screen: the message box and the message bar.
public class Menus {
    public void clearMessageBox() {
        if (Game.messageBox != null) {
            Game.messageBox.reset();
        }
    }

    /**
     * Resets before hiding, so a later setVisible(true) alone brings back no old text.
     */
    public void hideMessageBar() {
        if (Game.messageBar != null) {
            Game.messageBar.reset();
            Game.messageBar.setVisible(false);
        }
    }
}
