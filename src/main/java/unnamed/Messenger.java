package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class Messenger {
    public static int kind;
    public static int lastId;
    public static int stage;
    public static void show(int a0) {}
}
