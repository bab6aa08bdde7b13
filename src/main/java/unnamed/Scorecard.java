package unnamed;

// The number of innings of the match (2, or 4 in a Test), as Game.inningsTotal.
public class Scorecard {
    public static int inningsCount = 2;
}
