package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// The scorecard of one innings: batsmen and bowlers with striker, non-striker and bowler, extras and the bowling order.
// GameData.scorecard is the card of the innings under way.
public class ScoreSheet {
    public int innings;
    public int battingTeam;
    public int bowlingTeam;
    public BatterRecord[] batsmen = new BatterRecord[11];
    public int batterCount = 11;
    public BowlerRecord[] bowlers = new BowlerRecord[11];
    /**
     * begin gives only the first bowlerCount bowler rows a player. The remaining rows get -1.
     */
    public int bowlerCount = 6;
    public int[] bowlingOrder = new int[6];
    public int currentBowler;
    public int striker;
    public int nonStriker = 1;
    public int extras;
    public int runs;
    public int wickets;
    public int balls;
    public int lastRow = 10;
    // the batsmen's milestones (players[i].score) and the crease for the bowler's message
    public PlayerInfo[] players = new PlayerInfo[11];
    public PlayerInfo[] opponents = new PlayerInfo[11];
    // the innings' runs before the last ball (the screen finds the 50-run steps the ball crossed)
    public int previousRuns;
    // the player card (menu 21): kind, itemId (player), labelId and three figures
    public PlayerInfo[] entries = new PlayerInfo[22];

    /**
     * Every slot is filled here, so no record or entry is ever null.
     */
    public ScoreSheet() {
        for (int i = 0; i < 11; i++) {
            batsmen[i] = new BatterRecord();
            bowlers[i] = new BowlerRecord();
            players[i] = new PlayerInfo();
            opponents[i] = new PlayerInfo();
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new PlayerInfo();
        }
    }

    // A fresh card: batting is the batting order's player ids, bowling the bowling side's (its last six bowl).
    public void begin(int innings, int battingTeam, int bowlingTeam, int[] batting, int[] bowling) {
        this.innings = innings;
        this.battingTeam = battingTeam;
        this.bowlingTeam = bowlingTeam;
        for (int i = 0; i < 11; i++) {
            batsmen[i].set(batting[i]);
            players[i].nameIndex = players[i].index = batting[i];
            players[i].score = players[i].previousScore = 0;
            // With bowlerCount 6, bowler rows 0-5 take bowling[10] down to bowling[5]. Both arrays
            // need at least 11 ids.
            bowlers[i].set(i < bowlerCount ? bowling[10 - i] : -1);
            opponents[i].nameIndex = opponents[i].index = bowlers[i].playerId;
        }
        for (int i = 0; i < bowlingOrder.length; i++) {
            bowlingOrder[i] = i;
        }
        striker = 0;
        nonStriker = 1;
        currentBowler = 0;
        extras = runs = wickets = balls = 0;
        previousRuns = 0;
    }

    // Records one ball for the striker and the bowler.
    public void record(int flags, int batRuns, int extraRuns, boolean legal) {
        // striker and currentBowler must be indexes 0-10 into the card.
        BatterRecord b = batsmen[striker];
        BowlerRecord w = bowlers[currentBowler];
        boolean wide = (flags & MatchState.WIDE) != 0;
        boolean noBall = (flags & MatchState.NO_BALL) != 0;
        boolean out = (flags & MatchState.OUT) != 0;
        // This is the score before the ball, so the screen can see which milestones the ball
        // crossed.
        players[striker].previousScore = b.runs;
        // A wide counts neither as a ball faced nor as runs for the batsman.
        if (!wide) {
            b.balls++;
            b.runs += batRuns;
            // A four or six counts only when the flags mark a boundary, so four runs that were run
            // are not a four.
            if (batRuns == 4 && (flags & MatchState.FOUR) != 0) b.fours++;
            if (batRuns == 6 && (flags & MatchState.SIX) != 0) b.sixes++;
        }
        players[striker].score = b.runs;
        if (out) {
            b.outType = BatterRecord.outTypeOf(flags);
            wickets++;
        }
        // The bowler gets the ball's whole runs, and gets a wicket only for an out that is not a
        // run out.
        w.addBall(legal, batRuns + extraRuns, wide, noBall, out && (flags & MatchState.RUN_OUT) == 0);
        extras += extraRuns;
        // For example, at 48 a ball worth 3 leaves previousRuns 48 and runs 51, so the 50 was
        // crossed.
        previousRuns = runs;
        runs += batRuns + extraRuns;
        // Only legal balls count; the caller decides what is legal.
        if (legal) balls++;
    }

    public void setCrease(int striker, int nonStriker, int bowler) {
        this.striker = striker;
        this.nonStriker = nonStriker;
        currentBowler = bowler;
    }

    // Saving and restoring a saved match (Storage): the card's figures, crease and milestones; the runs are stored
    // twice, as saved matches lay them out, and read once.
    public void write(DataOutputStream out) throws IOException {
        // The field order here is the record layout, and read must follow it exactly.
        out.writeInt(innings);
        out.writeInt(battingTeam);
        out.writeInt(bowlingTeam);
        out.writeInt(batterCount);
        out.writeInt(bowlerCount);
        out.writeInt(striker);
        out.writeInt(nonStriker);
        out.writeInt(currentBowler);
        out.writeInt(extras);
        out.writeInt(runs);
        out.writeInt(wickets);
        out.writeInt(balls);
        out.writeInt(runs);
        out.writeInt(previousRuns);
        for (int i = 0; i < bowlingOrder.length; i++) {
            out.writeInt(bowlingOrder[i]);
        }
        for (int i = 0; i < 11; i++) {
            batsmen[i].write(out);
            bowlers[i].write(out);
            out.writeInt(players[i].index);
            out.writeInt(players[i].score);
            out.writeInt(players[i].previousScore);
            out.writeInt(opponents[i].index);
        }
    }

    public void read(DataInputStream in) throws IOException {
        innings = in.readInt();
        battingTeam = in.readInt();
        bowlingTeam = in.readInt();
        batterCount = in.readInt();
        bowlerCount = in.readInt();
        striker = in.readInt();
        nonStriker = in.readInt();
        currentBowler = in.readInt();
        extras = in.readInt();
        runs = in.readInt();
        wickets = in.readInt();
        balls = in.readInt();
        // This is the second copy of runs, which is read and dropped.
        in.readInt();
        previousRuns = in.readInt();
        for (int i = 0; i < bowlingOrder.length; i++) {
            bowlingOrder[i] = in.readInt();
        }
        for (int i = 0; i < 11; i++) {
            batsmen[i].read(in);
            bowlers[i].read(in);
            // index and nameIndex are both the player id, as in begin.
            players[i].index = players[i].nameIndex = in.readInt();
            players[i].score = in.readInt();
            players[i].previousScore = in.readInt();
            opponents[i].index = opponents[i].nameIndex = in.readInt();
        }
    }
}
