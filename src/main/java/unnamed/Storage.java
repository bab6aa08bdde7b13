package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class Storage {
    public void beginSolo(int a0, MatchState a1) {}
    public void beginVersus(int a0, MatchState a1, Connection a2) {}
    public void commit() {}
    public boolean hasSave(int a0) { return false; }
    public void open() {}
    public void prepare() {}
    public void prepareSolo(int a0, MatchState a1) {}
    public void prepareVersus(int a0, MatchState a1, Connection a2) {}
    public void recordResult(int a0, int a1, int a2) {}
    public void release() {}
    public void reload(int a0, MatchState a1) {}
    public void saveSettings() {}
}
