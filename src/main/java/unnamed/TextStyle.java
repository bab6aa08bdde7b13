package unnamed;

// The look of a message box panel or of its text: colours, border, corner radius, bounds and anchor.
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
