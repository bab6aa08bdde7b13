package unnamed;

// The integer square root for ShotSimulator's distances.
public class IntMath {

    // The integer square root, rounded down.
    public static int sqrt(int n) {
        if (n <= 0) {
            return 0;
        }
        // The loops correct Math.sqrt's result so r*r <= n < (r+1)*(r+1): 15 gives 3, 16 gives 4.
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
