package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class MathUtil {
    public static int fixedMul(int a0, int a1) { return 0; }
    public static int round(int a0) { return 0; }
}
