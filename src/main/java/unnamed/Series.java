package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// A series: its fixtures (5 Tests, 7 one-day matches or 2 T20s), the current match, each fixture's outcome,
// the phase (3 = the series is over) and the star players (GameplayScreen counts the points: win 2, draw 1).
public class Series {
    public static final int[] FIXTURES = {5, 7, 2};
    public int format = -1;
    public int currentMatch;
    public int played;
    public Fixture[] fixtures;
    public int matchCount;
    public int phase;
    public int[] starsA;
    public int[] starsB;

    public Series() {
        reset(0);
    }

    // A new series of a format.
    public void reset(int format) {
        // A format outside 0-2 becomes 0, so the FIXTURES lookup stays in range.
        this.format = format < 0 || format > 2 ? 0 : format;
        matchCount = FIXTURES[this.format];
        // A new fixtures array drops every earlier outcome.
        fixtures = new Fixture[matchCount];
        for (int i = 0; i < matchCount; i++) {
            fixtures[i] = new Fixture();
        }
        currentMatch = played = 0;
        phase = 0;
    }

    // The series ends: the next one starts afresh (menu 10).
    public void reset() {
        reset(Game.formatChoice);
    }

    // Entering a series match: a new series if the format changed.
    public void prepare(int format) {
        if (format != this.format) {
            reset(format);
        }
    }

    // The current fixture's outcome: 0 the CPU won, 1 drawn, 2 the user won.
    public void record(int outcome) {
        // A result that comes after the last fixture is ignored.
        if (played >= matchCount) {
            return;
        }
        fixtures[played].setOutcome(outcome);
        played++;
        // currentMatch stops at the last fixture: after the fifth of 5 Tests, played is 5 and
        // currentMatch is 4.
        currentMatch = played < matchCount ? played : matchCount - 1;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    // True once every fixture is played.
    public boolean allPlayed() {
        return played >= matchCount;
    }

    // The opponent of the next fixture: the side the user did not pick.
    public int nextTeam() {
        // This depends only on Game.pl: 0 gives 1, and any other value gives 0.
        return Game.pl == 0 ? 1 : 0;
    }

    // Star players (player, runs, wickets) of the user's side and of the CPU's, kept in memory.
    public void saveStars(ValueList a, ValueList b) {
        starsA = a.toArray();
        starsB = b.toArray();
    }

    // Saving and restoring a saved series (Storage): format, fixtures, progress and the star players.
    public void write(DataOutputStream out) throws IOException {
        out.writeInt(format);
        out.writeInt(played);
        out.writeInt(currentMatch);
        out.writeInt(phase);
        for (int i = 0; i < matchCount; i++) {
            fixtures[i].write(out);
        }
        writeInts(out, starsA);
        writeInts(out, starsB);
    }

    public void read(DataInputStream in) throws IOException {
        // reset must run first, so that matchCount and the fixtures array match the count that
        // write stored.
        reset(in.readInt());
        played = in.readInt();
        currentMatch = in.readInt();
        phase = in.readInt();
        for (int i = 0; i < matchCount; i++) {
            fixtures[i].read(in);
        }
        starsA = readInts(in);
        starsB = readInts(in);
    }

    // An int array, or null, as its length (-1 for null) and its values.
    static void writeInts(DataOutputStream out, int[] a) throws IOException {
        // -1 marks null, so null comes back as null and an empty array comes back empty.
        out.writeInt(a == null ? -1 : a.length);
        for (int i = 0; a != null && i < a.length; i++) {
            out.writeInt(a[i]);
        }
    }

    static int[] readInts(DataInputStream in) throws IOException {
        int n = in.readInt();
        // Any negative length reads as null.
        if (n < 0) {
            return null;
        }
        int[] a = new int[n];
        for (int i = 0; i < n; i++) {
            a[i] = in.readInt();
        }
        return a;
    }
}
