package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class TextFont {
    public void applyStyle(FontStyle a0) {}
    public int charsWidth(byte[] a0, int a1, int a2) { return 0; }
    public int currentStyle() { return 0; }
    public void drawBytes(Canvas a0, int a1, int a2, byte[] a3, int a4, int a5) {}
    public void drawString(Canvas a0, int a1, int a2, byte[] a3, int a4, int a5) {}
    public void drawText(Canvas a0, int a1, int a2, byte[] a3, int a4, int a5) {}
    public int fontHeight(byte a0) { return 0; }
    public int getHeight() { return 0; }
    public int getLineHeight(byte a0) { return 0; }
    public int getStyle() { return 0; }
    public int height(byte a0) { return 0; }
    public int heightFor(byte a0) { return 0; }
    public int keyFor(byte a0) { return 0; }
    public int lineHeight() { return 0; }
    public int lineHeight(byte a0) { return 0; }
    public int measure(byte a0) { return 0; }
    public int measure(byte[] a0, byte a1) { return 0; }
    public int measure(byte[] a0, int a1, int a2) { return 0; }
    public void measureChars(byte[] a0, int a1, int a2) {}
    public int measureFont(byte a0) { return 0; }
    public int measureText(byte[] a0, int a1, int a2) { return 0; }
    public void readHeader(FontStyle a0) {}
    public void readStyle(FontStyle a0) {}
    public int stringWidth(byte[] a0, byte a1) { return 0; }
    public int stringWidth(byte[] a0, int a1) { return 0; }
    public void writeHeader(FontStyle a0) {}
}
