package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class Connection {
    public Session currentSession() { return null; }
    public int remotePlayerId() { return 0; }
}
