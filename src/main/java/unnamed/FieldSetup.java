package unnamed;

// The six field sets (strings 241..246): angle (degrees from straight, + off side, 180 behind the stumps) and distance
// (metres) of the nine fielders.
public class FieldSetup {
    /**
     * Row i is field set i (0..5) and column j is fielder j; ANGLES[i][j] pairs with
     * DISTANCES[i][j].
     */
    public static final int[][] ANGLES = {
        {165, 160, 155, 130, 100, -120, -15, 15, -160},  // ALL-OUT ATTACK
        {160, 150, 100, -120, -60, -15, 15, 50, -160},   // CLOSE CATCHERS
        {165, 160, 155, 95, 50, -50, -15, 15, -155},     // SLIP CORDON
        {-155, -100, -50, -15, 15, 50, 95, 150, 0},      // BALANCED
        {-155, -100, -50, -15, 15, 50, 95, 150, 0},      // DEFENSIVE
        {-155, -100, -50, -20, 20, 50, 95, 150, 0}       // DEEP FIELD
    };
    /**
     * BALANCED and DEFENSIVE share angles and differ only in these distances.
     */
    public static final int[][] DISTANCES = {
        {18, 18, 18, 20, 8, 8, 30, 30, 60},
        {18, 20, 10, 8, 12, 30, 30, 40, 60},
        {18, 18, 18, 34, 40, 40, 30, 30, 62},
        {62, 48, 40, 30, 30, 40, 34, 58, 70},
        {68, 60, 55, 45, 45, 55, 55, 65, 72},
        {74, 72, 72, 72, 72, 72, 72, 74, 74}
    };
}
