package unnamed;

// The two sides of a series fixture (Connection.currentSession).
public class Session {
    public int firstPlayer;
    public int secondPlayer;
}
