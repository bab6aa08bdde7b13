package unnamed;

import java.util.Hashtable;

// The placeholder images made so far, by resource id, so that images with the same id share their pixels.
public class ImageCache {
    static Hashtable images = new Hashtable();

    public static javax.microedition.lcdui.Image get(int id) {
        Integer key = new Integer(id);
        javax.microedition.lcdui.Image image = (javax.microedition.lcdui.Image) images.get(key);
        if (image == null) {
            image = placeholder(ResourceCache.lookup(id));
            images.put(key, image);
        }
        return image;
    }

    public void clear() {
        images.clear();
    }

    // A flat rectangle in the id's colour with a 1-pixel darker border; colour 0 makes it fully transparent. A second
    // colour fills the right half (images of two frames side by side, such as the scenario lock/passed icon 10241).
    static javax.microedition.lcdui.Image placeholder(int[] info) {
        int w = info[0] > 0 ? info[0] : 1;
        int h = info[1] > 0 ? info[1] : 1;
        int fill = info[2];
        int border = fill == 0 ? 0 : (fill & 0xFF000000) | ((fill & 0xFEFEFE) >> 1);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                pixels[y * w + x] = edge ? border : info.length > 3 && info[3] != 0 && x >= w / 2 ? info[3] : fill;
            }
        }
        return javax.microedition.lcdui.Image.createRGBImage(pixels, w, h, true);
    }
}
