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
}
