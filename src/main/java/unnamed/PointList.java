package unnamed;

// An animation player: slots that each show one frame of a placeholder texture at a position; a playing slot
// moves to its next frame every FRAME_MS and stops at its last.
public class PointList {
    public static final int FRAME_MS = 100;
    public static final int DEFAULT_FRAMES = 8;

    public Image[] images;
    public IdSet set;
    public int dataId = -1;
    public int mode;
    public int selected;
    public boolean active;
    public boolean visible = true;
    public boolean enabled = true;
    int[] frame = new int[0];
    int[] frameCount = new int[0];
    int[] time = new int[0];
    Point[] position = new Point[0];

    public PointList() {
    }

    // Makes slot i (and those before it) exist.
    void ensure(int i) {
        if (i < frame.length) {
            return;
        }
        // Grows to at least double the length, so growing one slot at a time stays cheap: length 0
        // asked for slot 3 gives 4, and length 4 asked for slot 5 gives 8.
        int n = Math.max(i + 1, frame.length * 2);
        int[] f = new int[n];
        int[] c = new int[n];
        int[] t = new int[n];
        Point[] p = new Point[n];
        System.arraycopy(frame, 0, f, 0, frame.length);
        System.arraycopy(frameCount, 0, c, 0, frame.length);
        System.arraycopy(time, 0, t, 0, frame.length);
        System.arraycopy(position, 0, p, 0, frame.length);
        // New slots get DEFAULT_FRAMES and a Point of their own; frame and time start at 0.
        for (int k = frame.length; k < n; k++) {
            c[k] = DEFAULT_FRAMES;
            p[k] = new Point();
        }
        frame = f;
        frameCount = c;
        time = t;
        position = p;
    }

    // Textures.
    public void setTexture(int id) {
        Image img = new Image();
        img.load(id, null);
        // One image replaces any earlier set; the set field is left as it was.
        images = new Image[]{img};
    }

    public void setTextures(int dataId, int textureId) {
        this.dataId = dataId;
        setTexture(textureId);
    }

    public void setSet(IdSet ids) {
        set = ids;
        // One image per id, in id order; draw picks among them by selected.
        images = new Image[ids.ids.length];
        for (int k = 0; k < images.length; k++) {
            images[k] = new Image();
            images[k].load(ids.ids[k], null);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void release() {
        images = null;
    }

    public boolean isReady() {
        return images != null && images.length > 0;
    }

    // Frame counts.
    public int getFrameCount(int i) {
        ensure(i);
        return frameCount[i];
    }

    // Starts slot i at frame f and position (x, y).
    public void setFrame(int i, int f, int x, int y) {
        ensure(i);
        // Clamped to 0..frameCount-1: with 8 frames, 10 becomes 7 and -2 becomes 0.
        frame[i] = Math.max(0, Math.min(f, frameCount[i] - 1));
        // Restarting the time gives the new frame a full FRAME_MS.
        time[i] = 0;
        position[i].set(x, y);
    }

    public void setFrame(int i, int f) {
        ensure(i);
        frame[i] = Math.max(0, Math.min(f, frameCount[i] - 1));
        time[i] = 0;
    }

    // Moves slot i without changing its frame.
    public void moveTo(int i, int x, int y) {
        if (i < 0) {
            return;
        }
        ensure(i);
        position[i].set(x, y);
    }

    public void moveTo(int i, Point p) {
        moveTo(i, p.x, p.y);
    }

    public void select(int i) {
        ensure(i);
        selected = i;
    }

    // Playing.
    public void advance(long ms, int i) {
        if (i < 0) {
            return;
        }
        ensure(i);
        time[i] += (int) ms;
        // A long frame can pass several frames: 250 ms from time 0 steps two frames and keeps 50.
        while (time[i] >= FRAME_MS && frame[i] < frameCount[i] - 1) {
            time[i] -= FRAME_MS;
            frame[i]++;
        }
        // At the last frame the leftover time is dropped, so a finished slot holds still.
        if (frame[i] >= frameCount[i] - 1) {
            time[i] = 0;
        }
    }

    public boolean isComplete(int i) {
        if (i < 0) {
            // A negative index counts as complete.
            return true;
        }
        ensure(i);
        return frame[i] >= frameCount[i] - 1;
    }

    public boolean isComplete() {
        return isComplete(selected);
    }

    public boolean isAnimating() {
        for (int i = 0; i < frame.length; i++) {
            // Only a slot between its first and last frame counts; one still at frame 0 does not.
            if (frame[i] > 0 && frame[i] < frameCount[i] - 1) {
                return true;
            }
        }
        return false;
    }

    // Draws slot i's current frame at its position.
    public void draw(int i) {
        if (i < 0) {
            return;
        }
        ensure(i);
        draw(frame[i], position[i].x, position[i].y);
    }

    // Draws a frame of the selected texture at (x, y).
    public void draw(int f, int x, int y) {
        if (!visible || !isReady() || Game.graphics == null) {
            return;
        }
        // selected also picks the image, and past the last image the first is used.
        Image img = images[selected < images.length ? selected : 0];
        Game.graphics.drawRegion(img, x, y, 0, 0, img.width, img.height, 0, 1);
    }

    public int getFrame(int i) {
        if (i < 0) {
            return 0;
        }
        ensure(i);
        return frame[i];
    }

    public Point getPosition(int i) {
        ensure(i);
        // Returns the slot's own Point, so changing it moves the slot.
        return position[i];
    }

    // The rectangle that frame f of slot i covers: the texture's size at the slot's position.
    public Rect getFrameRect(int i, int f) {
        ensure(i);
        Rect r = new Rect();
        // The size is always the first image's, whatever the frame or selection.
        Image img = isReady() ? images[0] : null;
        r.set(position[i].x, position[i].y, img != null ? img.width : 0, img != null ? img.height : 0);
        return r;
    }

    // The rectangle of slot i's current frame.
    public Rect getFrameRect(int i) {
        return getFrameRect(i, getFrame(i));
    }

    // State.
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
