package unnamed;

// One item of a ListMenu: its text id (or -2 with its own text), the menu it opens (nextMenu), its width and place.
public class ItemSlot {
    public int id = -1;
    public byte[] text;
    public int nextMenu = -1;
    public int width;
    public int x;
    public int y;

    public ItemSlot() {}

    public ItemSlot(ListMenu owner) {}

    /**
     * The slot is emptied: no text id, no menu to open (-1), no own text.
     */
    public void reset() {
        id = nextMenu = -1;
        text = null;
        width = x = y = 0;
    }
}
