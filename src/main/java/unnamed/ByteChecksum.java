package unnamed;

// The length of byte[] text: up to its first 0 byte, or the whole array.
public class ByteChecksum {
    public static int textLength(byte[] text) {
        // Null counts as empty, and {65, 66, 0, 67} has length 2.
        if (text == null) {
            return 0;
        }
        for (int i = 0; i < text.length; i++) {
            if (text[i] == 0) {
                return i;
            }
        }
        return text.length;
    }
}
