package unnamed;

// Where the play code reports the messages shown and the in-play option chosen; nothing reads them back.
public class Tracker {
    public void applyOption(int option) {
    }

    public void post(int message) {
    }
}
