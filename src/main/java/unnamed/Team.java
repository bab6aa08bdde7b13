package unnamed;

// A team of the team file: its index (text 207 + index is its name) and its 16 players.
public class Team {
    public int index;
    public PlayerInfo[] players;

    /**
     * squad is kept as given, not copied; load always passes arrays of TeamTable.SQUAD players.
     */
    public Team(int index, PlayerInfo[] squad) {
        this.index = index;
        players = squad;
    }
}
