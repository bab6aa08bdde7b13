package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class PointList {
    public Image[] images;
    public PointList() {}
    public PointList(Game a0) {}
    public void advance(long a0, int a1) {}
    public int currentFrame(int a0) { return 0; }
    public void draw(int a0, int a1, int a2) {}
    public Rect frameBounds(int a0) { return null; }
    public int frameOf(int a0) { return 0; }
    public Point framePosition(int a0) { return null; }
    public Rect frameRect(int a0, int a1) { return null; }
    public Point get(int a0) { return null; }
    public Rect getAnimationRect(int a0) { return null; }
    public Rect getBounds(int a0, int a1) { return null; }
    public int getCurrentFrame(int a0) { return 0; }
    public int getFrame(int a0) { return 0; }
    public Rect getFrameBounds(int a0, int a1) { return null; }
    public int getFrameCount(int a0) { return 0; }
    public Rect getFrameRect(int a0, int a1) { return null; }
    public Point getPoint(int a0) { return null; }
    public Point getPosition(int a0) { return null; }
    public Rect getRect(int a0, int a1) { return null; }
    public boolean isActive() { return false; }
    public boolean isAnimating() { return false; }
    public boolean isComplete(int a0) { return false; }
    public boolean isFinished() { return false; }
    public boolean isFinished(int a0) { return false; }
    public boolean isReady() { return false; }
    public boolean isVisible() { return false; }
    public void moveTo(int a0, int a1, int a2) {}
    public void place(int a0, int a1, int a2, int a3, byte a4) {}
    public void play(int a0) {}
    public void release() {}
    public void select(int a0) {}
    public void setActive(boolean a0) {}
    public void setAnimation(int a0, int a1, int a2) {}
    public void setAnimation(int a0, int a1, int a2, int a3) {}
    public void setBounds(int a0, int a1, int a2, int a3) {}
    public void setEnabled(boolean a0) {}
    public void setFrame(int a0, int a1) {}
    public void setFrame(int a0, int a1, int a2, int a3) {}
    public void setMode(int a0) {}
    public void setPlaying(boolean a0) {}
    public void setPoint(int a0, Point a1) {}
    public void setPosition(int a0, int a1, int a2) {}
    public void setPosition(int a0, int a1, int a2, int a3) {}
    public void setSet(IdSet a0) {}
    public void setTexture(int a0) {}
    public void setTextures(int a0, int a1) {}
    public void setVisible(boolean a0) {}
    public void unload() {}
    public void update(long a0, int a1) {}
}
