package unnamed;

// A font style as read from and applied to a TextFont: the style, colour and shadow colour, and the style it was read
// with (TextFont.readStyle).
public class FontStyle {
    /**
     * All fields start at 0 until a style is read into them.
     */
    public int color;
    public int style;
    public int shadow;
    public int savedStyle;
}
