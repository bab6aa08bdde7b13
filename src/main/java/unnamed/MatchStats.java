package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class MatchStats {
    public static void clear() {}
}
