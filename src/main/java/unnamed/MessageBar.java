package unnamed;

// The bar of one line at the bottom (messages during play, a ticker when it scrolls); drawSubtitle also draws the
// message box, and the cursor keys scroll that box.
public class MessageBar {
    public Rect border = new Rect();
    public TextFont textFont;
    public Rect bounds = new Rect();
    public boolean visible;
    public boolean active;
    public int background = 0xFF000000;
    public byte[] text;
    public boolean scrolling;
    public int offset;
    // what a frame moved past the last whole pixel, in thousandths of a pixel
    int carry;

    public MessageBar() {
        textFont = new TextFont();
        border.size = 1;
        textFont.setStyle(4);
    }

    public void setBounds(int x, int y, int w, int h) {
        bounds.set(x, y, w, h);
        border.set(x, y, w, h);
        border.size = 1;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setActive(boolean active) {
        this.active = active;
        // An active bar is always shown, and deactivating it hides it too.
        visible = active;
    }

    public void setBackground(int argb) {
        background = argb;
    }

    public void setStyle(byte style, int argb) {
        textFont.setStyle(style);
        textFont.setColor(argb);
    }

    public void reset() {
        text = null;
        offset = 0;
        scrolling = false;
    }

    /**
     * Replaces the text and restarts the ticker at the right edge; without scroll the text is
     * centred.
     */
    public void show(byte[] text, boolean scroll) {
        this.text = text;
        scrolling = scroll;
        offset = 0;
        visible = true;
    }

    // 1 is up and 2 is down: the message box moves by a line.
    public void onCursorMove(int direction) {
        if (direction == 1) {
            Game.messageBox.scrollBy(-1);
        } else if (direction == 2) {
            Game.messageBox.scrollBy(1);
        }
    }

    // Moves the ticker (about 40 pixels a second), keeping the part of a pixel that short frames add up to.
    public void update(long ms) {
        if (scrolling && text != null) {
            // At 40 px/s, a 16 ms frame gives 640 thousandths: offset +0, carry 640; the next
            // gives 1280: offset +1, carry 280.
            long moved = ms * 40 + carry;
            offset += (int) (moved / 1000);
            carry = (int) (moved % 1000);
            int w = textFont.stringWidth(text, textFont.currentStyle());
            // The text is drawn from the right edge minus offset, so it has fully left the left
            // edge once offset passes its width plus the bar's.
            if (offset > w + bounds.width) {
                offset = 0;
            }
        }
    }

    // A list's text (ListMenu's subtitle -2): the message box, in the text area ListMenu gives this font's clip.
    public void drawSubtitle(Canvas c) {
        // The message box is drawn even when the bar is hidden or empty; the early return only
        // skips the bar.
        if (Game.messageBox != null) {
            Game.messageBox.font.setClip(textFont.clip);
            Game.messageBox.draw(c);
        }
        if (!visible || text == null || bounds.width <= 0) {
            return;
        }
        c.fillRect(bounds, background, true);
        // Saves the font's clip, which is the message box's text area, so it is put back after the
        // bar is drawn.
        area.copyFrom(textFont.clip);
        textFont.setClip(bounds);
        c.setClip(bounds);
        if (scrolling) {
            textFont.drawText(c, bounds.x + bounds.width - offset, 0, text, 0, TextFont.VCENTER);
        } else {
            textFont.drawText(c, 0, 0, text, 0, TextFont.HCENTER | TextFont.VCENTER);
        }
        textFont.setClip(area);
        c.resetClip();
    }

    Rect area = new Rect();
}
