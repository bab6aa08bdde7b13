package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class Session {
    public int firstPlayer;
    public int secondPlayer;
}
