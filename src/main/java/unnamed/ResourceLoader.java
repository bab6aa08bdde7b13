package unnamed;

// Frees the placeholder images made so far (they are made again when next loaded).
public class ResourceLoader {
    public static void release() {
        // This empties the one static cache that every user of ImageCache shares.
        ImageCache.images.clear();
    }
}
