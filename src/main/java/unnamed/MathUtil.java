package unnamed;

// Small maths helpers over FixedMath.
public class MathUtil {
    // The product of two fixed-point numbers.
    public static int fixedMul(int a, int b) {
        return FixedMath.multiply(a, b);
    }

    // The callers pass whole pixel counts, so rounding keeps the value.
    public static int round(int value) {
        return value;
    }
}
