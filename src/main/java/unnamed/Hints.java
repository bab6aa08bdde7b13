package unnamed;

// A one-line hint shown at the top (position 0) or above the soft-key bar (position 1) while Game.hintsVisible.
public class Hints {
    public byte[] text;
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public void draw(Canvas c) {
        if (!Game.hintsVisible || text == null) {
            return;
        }
        TextFont f = Game.font;
        int h = f.height((byte) 4) + 4;
        Rect r = new Rect();
        r.set(0, position == 0 ? 0 : Game.screenHeight - Game.softKeyBarHeight() - h, Game.screenWidth, h);
        c.fillRect(r, 0xA0000000, true);
        Game.setClip(f, r);
        Game.setFontStyle(f, 4);
        f.drawText(c, 0, 0, text, 0, TextFont.HCENTER | TextFont.VCENTER);
        Game.setClip(f, Game.fullScreen);
    }
}
