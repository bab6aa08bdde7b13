package unnamed;

// GameplayScreen's count of the entries shown in the current in-game menu.
public class ItemList {
    public int visibleItems;
}
