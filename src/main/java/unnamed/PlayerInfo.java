package unnamed;

// One player: name bytes, team list index, scores and the figures of a player card.
public class PlayerInfo {
    public int count;
    public int handicap;
    public int index;
    public byte[] name;
    public int nameIndex;
    public int previousScore;
    public boolean ready;
    public int score;
    public int flags;
    // player card (menu 21)
    public int kind;
    public int itemId = -1;
    public int labelId;
    public int valueA;
    public int valueB;
    public int valueC;

    public PlayerInfo() {}

    // A squad player from the team file.
    public PlayerInfo(byte[] name, int flags) {
        // The name array is kept as given, not copied.
        this.name = name;
        this.flags = flags;
    }

    /**
     * True if any bit of flag is set, so a mask of several flags matches on any one of them.
     */
    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
