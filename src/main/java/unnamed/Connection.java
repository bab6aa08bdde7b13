package unnamed;

// The series' opponent (Game.connection): there is no network; a series fixture is the user's side against the CPU's.
public class Connection {
    Session session = new Session();

    // The CPU's side of the current fixture.
    public int remotePlayerId() {
        // cpl is used only when it is set and differs from the user's side.
        if (Game.cpl >= 0 && Game.cpl != Game.pl) {
            return Game.cpl;
        }
        // Without it, the series' next team is used, or, with no series, the other of sides 0 and
        // 1.
        return Game.match != null ? Game.match.nextTeam() : (Game.pl == 0 ? 1 : 0);
    }

    // The current fixture's two sides: the user's (playerTeam) and the CPU's, so the user always plays in it.
    public Session currentSession() {
        // The same Session object is filled in on each call, so anyone holding it sees it change.
        session.firstPlayer = Game.playerTeam;
        session.secondPlayer = remotePlayerId();
        return session;
    }
}
