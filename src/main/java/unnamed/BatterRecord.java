package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class BatterRecord {
    public static int balls;
    public static int fours;
    public static int outType;
    public static int playerId;
    public static int playerIndex;
    public static int runs;
    public static int sixes;
}
