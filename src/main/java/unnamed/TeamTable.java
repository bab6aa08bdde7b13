package unnamed;

import java.util.Vector;

// The 12 teams of /teams.txt and the two sides of a match: teams[0] the user's, teams[1] the CPU's.
public class TeamTable {
    public static final int SQUAD = 16;
    public Team[] all;
    public Team[] teams;

    public TeamTable(Team[] all) {
        this.all = all;
        teams = new Team[2];
        // With fewer than two teams loaded, a side that setChoice cannot fill stays null.
        setChoice(0, 0);
        setChoice(1, 1);
    }

    // side 0 is the user's, 1 the CPU's; team is 0..11
    public void setChoice(int side, int team) {
        if (side >= 0 && side < teams.length && team >= 0 && team < all.length) {
            teams[side] = all[team];
        }
    }

    // The file: "# ..." comments; "= NAME" starts a team; then one player a line, "NAME", "NAME|flags" or
    // "NAME|flags|count" (count: the bowling meter's steps fewer than 5, GameLoopUpdater state 3).
    public static TeamTable load(String path) {
        String text = TextBuffer.readResource(path);
        String[] lines = text == null ? new String[0] : TextBuffer.splitLines(text);
        Vector teams = new Vector();
        Vector squad = null;
        // The loop runs one step past the last line and reads a made-up "=" there, so the last
        // team is closed without a trailing "=" in the file. A missing resource gives no lines and
        // so an empty table.
        for (int i = 0; i <= lines.length; i++) {
            String line = i < lines.length ? lines[i].trim() : "=";
            if (line.length() == 0 || line.charAt(0) == '#') {
                continue;
            }
            if (line.charAt(0) == '=') {
                if (squad != null) {
                    PlayerInfo[] players = new PlayerInfo[SQUAD];
                    for (int k = 0; k < SQUAD; k++) {
                        // Squads shorter than 16 are filled with "PLAYER" entries with flags 0,
                        // and players past the 16th are dropped.
                        players[k] = k < squad.size() ? (PlayerInfo) squad.elementAt(k) : new PlayerInfo("PLAYER".getBytes(), 0);
                    }
                    teams.addElement(new Team(teams.size(), players));
                }
                squad = new Vector();
                continue;
            }
            // Player lines before the first "=" are ignored, because squad is still null.
            if (squad != null) {
                int bar = line.indexOf('|');
                int bar2 = bar < 0 ? -1 : line.indexOf('|', bar + 1);
                // Flags lie between the first and second '|', and the count follows the second; a
                // line with one '|' gets count 0.
                int flags = bar < 0 ? 0 : Game.parseNumber(line.substring(bar + 1, bar2 < 0 ? line.length() : bar2));
                PlayerInfo p = new PlayerInfo((bar < 0 ? line : line.substring(0, bar).trim()).getBytes(), flags);
                p.count = bar2 < 0 ? 0 : Game.parseNumber(line.substring(bar2 + 1));
                squad.addElement(p);
            }
        }
        Team[] all = new Team[teams.size()];
        teams.copyInto(all);
        return new TeamTable(all);
    }
}
