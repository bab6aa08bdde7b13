package unnamed;

// TODO #5: members that only let the build compile; the issue on the front-end menus gives them their behaviour.
public class TeamTable {
    public Team[] groups;
    public Team[] sets;
    public Team[] tables;
    public Team[] teams;
    public void select(int a0, int a1) {}
    public void setChoice(int a0, int a1) {}
}
