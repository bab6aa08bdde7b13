package unnamed;

// A team of the team file: its index (text 207 + index is its name) and its 16 players, one array under all its names.
public class Team {
    public int index;
    public PlayerInfo[] players;
    public PlayerInfo[] names;
    public PlayerInfo[] items;
    public PlayerInfo[] entries;
    public PlayerInfo[] records;

    public Team(int index, PlayerInfo[] squad) {
        this.index = index;
        players = names = items = entries = records = squad;
    }
}
