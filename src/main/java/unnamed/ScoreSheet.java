package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class ScoreSheet {
    public int activeSlot;
    public BatterRecord[] batsmen;
    public int batterCount;
    public BatterRecord[] batters;
    public int bowlerCount;
    public BowlerRecord[] bowlers;
    public int[] bowlingOrder;
    public int count;
    public int currentBowler;
    public int currentBreak;
    public RowSlot[] entries;
    public int extras;
    public int lastRow;
    public int nonStriker;
    public int opponentIndex;
    public PlayerInfo[] opponents;
    public int playerIndex;
    public PlayerInfo[] players;
    public int previousBreak;
    public int rowCount;
    public ItemSlot[] slots;
    public int striker;
}
