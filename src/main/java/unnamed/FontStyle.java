package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class FontStyle {
    public int color;
    public int mode;
    public int sender;
    public int shadow;
    public int target;
    public int type;
}
