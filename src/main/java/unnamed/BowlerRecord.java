package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// One bowler's line of the bowling card: player, legal balls, runs, wickets, wides and no-balls.
public class BowlerRecord {
    public int ballsBowled;
    public int noBalls;
    public int playerId = -1;
    public int runsConceded;
    public int wickets;
    public int wides;

    public void set(int player) {
        playerId = player;
        ballsBowled = noBalls = runsConceded = wickets = wides = 0;
    }

    public void addBall(boolean legal, int runs, boolean wide, boolean noBall, boolean wicket) {
        // Only legal balls count toward balls bowled, but every ball's runs go to runs conceded.
        if (legal) ballsBowled++;
        if (wide) wides++;
        if (noBall) noBalls++;
        if (wicket) wickets++;
        runsConceded += runs;
    }

    // Saving and restoring a saved match (Storage); the player is stored three times, as saved matches lay it out, and read once.
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(playerId);
        out.writeInt(playerId);
        out.writeInt(playerId);
        out.writeInt(ballsBowled);
        out.writeInt(runsConceded);
        out.writeInt(wickets);
        out.writeInt(wides);
        out.writeInt(noBalls);
    }

    public void read(DataInputStream in) throws IOException {
        playerId = in.readInt();
        // The second and third copies of the player are skipped.
        in.readInt();
        in.readInt();
        ballsBowled = in.readInt();
        runsConceded = in.readInt();
        wickets = in.readInt();
        wides = in.readInt();
        noBalls = in.readInt();
    }
}
