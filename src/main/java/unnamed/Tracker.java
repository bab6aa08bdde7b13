package unnamed;

// Records the messages shown to the user and the in-play option chosen.
public class Tracker {
    public int option;
    public int lastMessage = -1;

    public void applyOption(int option) {
        this.option = option;
    }

    public void post(int message) {
        lastMessage = message;
    }
}
