package unnamed;

// The field placings: angle (degrees from straight, + off side) and distance (metres) of the nine fielders.
public class FieldSetup {
    public static final int[] ANGLES = {-155, -100, -50, -15, 15, 50, 95, 150, 0};
    public static final int[] DISTANCES = {62, 48, 40, 30, 30, 40, 34, 58, 70};
}
