package unnamed;

// An image by resource id. The art is missing, so each id gets a blank placeholder whose size comes from /images.txt.
public class Image {
    public int id = -1;
    public int width;
    public int height;
    public javax.microedition.lcdui.Image image;
    public int filter;

    // Makes the placeholder for a resource id (the second argument is not used).
    public void load(int id, Object options) {
        // info[0] is the width and info[1] the height, so lookup must give at least two values.
        int[] info = ResourceCache.lookup(id);
        this.id = id;
        width = info[0];
        height = info[1];
        image = ImageCache.get(id);
    }

    /**
     * After destroy, the image reads as never loaded: id -1, size 0.
     */
    public void destroy() {
        image = null;
        width = 0;
        height = 0;
        id = -1;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }
}
