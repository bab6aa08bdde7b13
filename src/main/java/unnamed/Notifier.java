package unnamed;

// Shows a queued message in the message bar when flushed.
public class Notifier {
    public byte[] pending;

    public void flush() {
        if (pending != null && Game.messageBar != null) {
            Game.messageBar.reset();
            Game.messageBar.show(pending, false);
        }
        pending = null;
    }
}
