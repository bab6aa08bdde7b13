package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class BowlerRecord {
    public static int ballsBowled;
    public static int noBalls;
    public static int playerId;
    public static int playerIndex;
    public static int runsConceded;
    public static int wickets;
    public static int wides;
}
