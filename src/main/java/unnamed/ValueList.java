/*
 * Keeps ints in an array that doubles when full, with size counting the ones in use; toArray
 * returns a copy of exactly those.
 */
package unnamed;

// A growing list of ints.
public class ValueList {
    int[] values;
    int size;

    public ValueList() {
        this(4);
    }

    public ValueList(int capacity) {
        // A capacity of zero or less falls back to 4, so the doubling in add never starts from an
        // empty array.
        values = new int[capacity > 0 ? capacity : 4];
    }

    public void add(int value) {
        if (size == values.length) {
            int[] grown = new int[size * 2];
            System.arraycopy(values, 0, grown, 0, size);
            values = grown;
        }
        values[size++] = value;
    }

    public int[] toArray() {
        int[] out = new int[size];
        System.arraycopy(values, 0, out, 0, size);
        return out;
    }
}
