package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class Canvas {
    public void draw(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {}
    public void drawImage(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {}
    public void drawLine(int a0, int a1, int a2, int a3, int a4, boolean a5) {}
    public void drawRect(Rect a0, int a1, boolean a2) {}
    public void drawRegion(Image a0, int a1, int a2, int a3, int a4, byte a5, int a6, int a7, int a8) {}
    public void drawRegion(Image a0, int a1, int a2, int a3, int a4, int a5, byte a6, int a7, int a8) {}
    public void drawRegion(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {}
    public void fill(Rect a0, int a1, boolean a2) {}
    public void fillArea(Rect a0, int a1, boolean a2) {}
    public void fillRect(Rect a0, int a1, boolean a2) {}
    public void fillRect(int a0, int a1, int a2, int a3, int a4, boolean a5) {}
    public void fillScreen(int a0) {}
    public void paint(javax.microedition.lcdui.Graphics a0) {}
    public void setMode(int a0) {}
}
