package unnamed;

// One bowler's line of the bowling card: player, legal balls, runs, wickets, wides and no-balls.
// itemId and distance repeat playerId and ballsBowled for the bowler's choice (menu 1).
public class BowlerRecord {
    public int ballsBowled;
    public int noBalls;
    public int playerId = -1;
    public int playerIndex = -1;
    public int itemId = -1;
    public int distance;
    public int runsConceded;
    public int wickets;
    public int wides;

    public void set(int player) {
        playerId = playerIndex = itemId = player;
        ballsBowled = distance = noBalls = runsConceded = wickets = wides = 0;
    }

    public void addBall(boolean legal, int runs, boolean wide, boolean noBall, boolean wicket) {
        if (legal) ballsBowled++;
        if (wide) wides++;
        if (noBall) noBalls++;
        if (wicket) wickets++;
        runsConceded += runs;
        distance = ballsBowled;
    }
}
