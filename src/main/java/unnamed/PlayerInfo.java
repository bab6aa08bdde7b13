package unnamed;

// One player: name bytes (under several names), team list index, scores and the figures of a player card.
public class PlayerInfo {
    public byte[] bytes;
    public byte[] chars;
    public int count;
    public byte[] data;
    public int handicap;
    public int index;
    public byte[] name;
    public int nameIndex;
    public int previousScore;
    public byte[] raw;
    public boolean ready;
    public int score;
    public byte[] text;
    public int flags;
    // player card (menu 21)
    public int kind;
    public int itemId = -1;
    public int labelId;
    public int valueA;
    public int valueB;
    public int valueC;

    // A squad player from the team file: one name under all its names.
    public PlayerInfo() {}

    public PlayerInfo(byte[] text, int flags) {
        name = chars = bytes = this.text = raw = data = text;
        this.flags = flags;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
