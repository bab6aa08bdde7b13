package unnamed;

// The settings of a message box: its text's anchor, darkening depth and colour, wrapping and scrolling; the old* fields
// hold the box's own (MessageBox.configure), which layout keeps where anchor or depth is 0 and wrap or scroll false.
public class MessageStyle {
    public int alpha;
    public int depth;
    /**
     * Filled only by MessageBox.configure; layout falls back on them when the new values are
     * unset.
     */
    public int oldAnchor;
    public int fillColor;
    public int oldDepth;
    public boolean oldScroll;
    public boolean oldWrap;
    public boolean scroll;
    public int anchor;
    public boolean wrap;
}
