package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class MessageBar {
    public Rect border;
    public TextFont textFont;
    public void drawSubtitle(Canvas a0) {}
    public void onCursorMove(int a0) {}
    public void reset() {}
    public void setActive(boolean a0) {}
    public void setBackground(int a0) {}
    public void setBounds(int a0, int a1, int a2, int a3) {}
    public void setStyle(byte a0, int a1) {}
    public void setVisible(boolean a0) {}
    public void show(byte[] a0, boolean a1) {}
}
