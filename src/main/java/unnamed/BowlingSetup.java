package unnamed;

// The bowler's kind for the speed meter: 0 pace (80 KPH and up), 1 spin (50 KPH and up).
public class BowlingSetup {
    public int mode;

    public int paceMode() {
        return mode;
    }
}
