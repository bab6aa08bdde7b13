package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class Scoreboard {
    public void setPlayer(int a0, int a1) {}
}
