package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// One match of a series (outcome: -1 not played, 0 the CPU won, 1 drawn, 2 the user won; saved series keep it in kind
// too), or a bowler's entry of the match state (kind: the bowler's player).
public class Fixture {
    /**
     * Both start at -1, a fixture not yet played.
     */
    public int kind = -1;
    public int outcome = -1;

    public void setOutcome(int outcome) {
        // Sets kind too, so a saved series keeps the outcome in both fields.
        this.kind = this.outcome = outcome;
    }

    // Saving and restoring a saved series (Storage).
    public void write(DataOutputStream out) throws IOException {
        // Two ints, read back in the same order.
        out.writeInt(kind);
        out.writeInt(outcome);
    }

    public void read(DataInputStream in) throws IOException {
        kind = in.readInt();
        outcome = in.readInt();
    }
}
