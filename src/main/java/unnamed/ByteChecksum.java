package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class ByteChecksum {
    public static int byteLength(byte[] a0) { return 0; }
    public static int compute(byte[] a0) { return 0; }
    public static int textLength(byte[] a0) { return 0; }
}
