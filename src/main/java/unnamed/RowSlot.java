package unnamed;

// One menu of a ListMenu: its title and subtitle, the item count, the cursor,
// the menu opened on select (nextMenu) and on back (backMenu), and the soft-key labels.
public class RowSlot {
    public int backMenu = -1;
    public int count;
    public int cursor;
    public int leftSoftKey = -1;
    public int rightSoftKey = -1;
    public int subtitleId = -1;
    public int subtitleWidth;
    public byte[] titleText;
    public int titleId = -1;
    public int titleWidth;
    public int nextMenu = -1;

    public RowSlot() {}

    public RowSlot(ListMenu owner) {}

    /**
     * Back to an empty menu: -1 means no menu, title, subtitle or soft key, and count and cursor
     * start from zero.
     */
    public void reset() {
        backMenu = nextMenu = -1;
        titleId = subtitleId = -1;
        leftSoftKey = rightSoftKey = -1;
        count = cursor = 0;
        titleWidth = subtitleWidth = 0;
        titleText = null;
    }
}
