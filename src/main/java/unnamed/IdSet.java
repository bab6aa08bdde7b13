package unnamed;

// A set of resource ids: the textures of one animation slot each.
public class IdSet {
    public int[] ids;

    public IdSet() {
        ids = new int[0];
    }

    public IdSet(int[] ids) {
        this.ids = ids != null ? ids : new int[0];
    }

    public int size() {
        return ids.length;
    }

    public int get(int i) {
        return i >= 0 && i < ids.length ? ids[i] : -1;
    }
}
