package unnamed;

// Integer helpers for ShotSimulator's fixed-point sums.
public class IntMath {

    // Narrows a fixed-point product to an int value; the value keeps its fixed-point scale.
    public static int fixedToInt(long value) {
        return (int) value;
    }

    // The integer square root, rounded down.
    public static int sqrt(int n) {
        if (n <= 0) {
            return 0;
        }
        int r = (int) Math.sqrt(n);
        while (r * r > n) {
            r--;
        }
        while ((r + 1) * (r + 1) <= n) {
            r++;
        }
        return r;
    }
}
