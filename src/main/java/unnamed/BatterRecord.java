package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// One batsman's line of the batting card: player, runs, balls, fours, sixes and how out (a Game.strings index, 142 = not out).
public class BatterRecord {
    public static final int NOT_OUT = 142;
    public int balls;
    public int fours;
    public int outType = NOT_OUT;
    public int playerId = -1;
    public int runs;
    public int sixes;

    public void set(int player) {
        playerId = player;
        // Reuse for a new batsman zeroes the counts and makes him not out again.
        runs = balls = fours = sixes = 0;
        outType = NOT_OUT;
    }

    // The strings index of how a batsman was out, from the ball's wicket flag.
    public static int outTypeOf(int flags) {
        // When several wicket flags are set, the first match wins, in the order bowled, caught,
        // lbw, run out, stumped.
        if ((flags & MatchState.BOWLED) != 0) return 139;
        if ((flags & MatchState.CAUGHT) != 0) return 140;
        if ((flags & MatchState.LBW) != 0) return 141;
        if ((flags & MatchState.RUN_OUT) != 0) return 143;
        if ((flags & MatchState.STUMPED) != 0) return 144;
        return NOT_OUT;
    }

    // Saving and restoring a saved match (Storage); the player is stored twice, as saved matches lay it out, and read once.
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(playerId);
        out.writeInt(playerId);
        out.writeInt(runs);
        out.writeInt(balls);
        out.writeInt(fours);
        out.writeInt(sixes);
        out.writeInt(outType);
    }

    public void read(DataInputStream in) throws IOException {
        playerId = in.readInt();
        // The second copy of the player is skipped.
        in.readInt();
        runs = in.readInt();
        balls = in.readInt();
        fours = in.readInt();
        sixes = in.readInt();
        outType = in.readInt();
    }
}
