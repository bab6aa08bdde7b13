package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class TextStyle {
    public int anchor;
    public int backgroundColor;
    public int borderColor;
    public int borderWidth;
    public Rect bounds;
    public int cornerRadius;
    public boolean drawBackground;
    public boolean drawShadow;
    public int fillColor;
    public int shadowColor;
    public int textColor;
}
