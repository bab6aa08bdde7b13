package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class Image {
    public int height;
    public int width;
    public void create(int a0, Object a1) {}
    public void destroy() {}
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public void load(int a0, Object a1) {}
    public void loadFrame(int a0, Object a1) {}
    public void setFilter(int a0) {}
    public void setTexture(int a0, Object a1) {}
}
