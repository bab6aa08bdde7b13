package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class Series {
    public int currentMatch;
    public Fixture[] entries;
    public int entryCount;
    public Fixture[] fixtures;
    public int matchCount;
    public int getMatchType() { return 0; }
    public int getPhase() { return 0; }
    public boolean hasNext() { return false; }
    public int nextTeam() { return 0; }
    public void reset() {}
    public void saveStars(ValueList a0, ValueList a1) {}
    public void setPhase(int a0) {}
}
