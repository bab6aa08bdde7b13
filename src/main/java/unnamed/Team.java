package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class Team {
    public static PlayerInfo[] entries;
    public PlayerInfo[] items;
    public static PlayerInfo[] names;
    public static PlayerInfo[] players;
    public static PlayerInfo[] records;
}
