package unnamed;

// A font style as read from and applied to a TextFont: mode (the style), colour and shadow colour.
public class FontStyle {
    public int color;
    public int mode;
    public int shadow;
    public int type;
}
