package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class MessageStyle {
    public int alpha;
    public int depth;
    public int destination;
    public int fillColor;
    public int keepAlive;
    public int keepAliveOwner;
    public int keepAliveTimer;
    public boolean ordered;
    public boolean reliable;
    public boolean scroll;
    public int width;
    public boolean wrap;
}
