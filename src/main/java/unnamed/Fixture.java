package unnamed;

// One match of a series (kind == outcome: -1 not played, 0 the CPU won, 1 drawn, 2 the user won), or a bowler's entry.
public class Fixture {
    public int kind = -1;
    public int outcome = -1;

    public void setOutcome(int outcome) {
        this.kind = this.outcome = outcome;
    }
}
