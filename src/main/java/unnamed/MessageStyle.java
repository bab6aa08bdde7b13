package unnamed;

// The settings of a message box: width, darkening depth and colour, wrapping and scrolling (packet* names are the same fields).
public class MessageStyle {
    public int alpha;
    public int depth;
    public int destination;
    public int fillColor;
    public int keepAlive;
    public boolean ordered;
    public boolean reliable;
    public boolean scroll;
    public int width;
    public boolean wrap;
}
