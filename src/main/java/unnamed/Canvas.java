package unnamed;

import javax.microedition.lcdui.Graphics;

// The render target: an offscreen image of the screen size that the screens draw into; paint puts it on the lcdui screen.
public class Canvas {
    public javax.microedition.lcdui.Image buffer;
    public Graphics gc;
    public int width;
    public int height;
    public int mode;
    int[] rowBuffer;

    public Canvas() {
    }

    public Canvas(int width, int height) {
        resize(width, height);
    }

    public void resize(int width, int height) {
        // Sizes below 1 become 1 because Image.createImage rejects sizes that are not positive.
        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }
        this.width = width;
        this.height = height;
        buffer = javax.microedition.lcdui.Image.createImage(width, height);
        gc = buffer.getGraphics();
        // The row buffer was sized for the old width, so it is made again on the next blend.
        rowBuffer = null;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Changing the mode also drops any clip.
        resetClip();
    }

    public void setClip(int x, int y, int w, int h) {
        gc.setClip(x, y, w, h);
    }

    public void setClip(Rect r) {
        setClip(r.x, r.y, r.width, r.height);
    }

    public void resetClip() {
        gc.setClip(0, 0, width, height);
    }

    // Draws the part (sx, sy, w, h) of an image with its top-left corner at (x, y); transform 2 mirrors it.
    public void drawRegion(Image img, int x, int y, int sx, int sy, int w, int h, int transform, int anchor) {
        if (img == null || img.image == null) {
            return;
        }
        // A source that starts off the image is trimmed and the target moved to match: sx -5 with
        // w 20 becomes sx 0, w 15, x + 5.
        if (sx < 0) {
            w += sx;
            x -= sx;
            sx = 0;
        }
        if (sy < 0) {
            h += sy;
            y -= sy;
            sy = 0;
        }
        if (sx + w > img.width) {
            w = img.width - sx;
        }
        if (sy + h > img.height) {
            h = img.height - sy;
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        // Only the eight Sprite transforms 0..7 are valid; anything else draws the image
        // untransformed.
        if (transform < 0 || transform > 7) {
            transform = 0;
        }
        // Always placed by its top-left corner.
        gc.drawRegion(img.image, sx, sy, w, h, transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // Fills a rectangle (solid) or draws its 1-px outline with an ARGB colour; a colour whose alpha is below 0xFF is blended.
    public void fillRect(int x, int y, int w, int h, int argb, boolean solid) {
        if (w <= 0 || h <= 0) {
            return;
        }
        // An outline is drawn as four 1-px fills; a box 2 px or less across or high has no inside,
        // so it is filled solid.
        if (!solid && w > 2 && h > 2) {
            fillRect(x, y, w, 1, argb, true);
            fillRect(x, y + h - 1, w, 1, argb, true);
            fillRect(x, y + 1, 1, h - 2, argb, true);
            fillRect(x + w - 1, y + 1, 1, h - 2, argb, true);
            return;
        }
        int alpha = (argb >>> 24) & 0xFF;
        // An opaque colour takes the plain fill, which the current clip limits.
        if (alpha == 0xFF) {
            gc.setColor(argb & 0xFFFFFF);
            gc.fillRect(x, y, w, h);
            return;
        }
        // A fully transparent colour draws nothing.
        if (alpha == 0) {
            return;
        }
        // clip to the screen, then blend one row image at a time
        if (x < 0) {
            w += x;
            x = 0;
        }
        if (y < 0) {
            h += y;
            y = 0;
        }
        if (x + w > width) {
            w = width - x;
        }
        if (y + h > height) {
            h = height - y;
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        // A buffer of the full width holds any clipped row and is reused by later calls.
        if (rowBuffer == null || rowBuffer.length < w) {
            rowBuffer = new int[width];
        }
        for (int i = 0; i < w; i++) {
            rowBuffer[i] = argb;
        }
        for (int row = 0; row < h; row++) {
            // drawRGB with processAlpha true blends each row over what is already drawn.
            gc.drawRGB(rowBuffer, 0, w, x, y + row, w, 1, true);
        }
    }

    public void fillRect(Rect r, int argb, boolean solid) {
        fillRect(r.x, r.y, r.width, r.height, argb, solid);
    }

    public void fillScreen(int argb) {
        resetClip();
        // The alpha is forced to 0xFF, so the screen is always filled opaque.
        fillRect(0, 0, width, height, argb | 0xFF000000, true);
    }

    // Puts the frame on the real screen.
    public void paint(Graphics g) {
        if (buffer != null) {
            // The whole buffer is copied to the screen with its clip reset.
            g.setClip(0, 0, width, height);
            g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
