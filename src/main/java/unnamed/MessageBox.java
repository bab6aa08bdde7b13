package unnamed;

// A box of wrapped text (help, about, prompts): the text is laid out in the font's clip rectangle, one line
// under another, and scrolled by lines; MessageBar.drawSubtitle draws it each frame.
public class MessageBox {
    public TextFont font;
    public TextStyle style = new TextStyle();
    public TextStyle textStyle = new TextStyle();
    // the text's anchor, which the menus hand on as MessageStyle.anchor (136, 162, 8): 128 wraps the text to the box,
    // 32 centres each line and 2 centres the text in the box; otherwise lines (at '\n') start at the box's top left
    public int anchor;
    public int depth;
    public int fillColor;
    public int alpha;
    public boolean wrap;
    public boolean scroll;
    public boolean visible;
    public byte[] text;
    public String[] lines = new String[0];
    public int firstLine;

    public MessageBox() {
        font = new TextFont();
        style.bounds = new Rect();
        textStyle.bounds = new Rect();
        // Called after the font exists, since reset also resets the font.
        reset();
    }

    public void reset() {
        text = null;
        // An empty array rather than null, so scrollBy and draw can use lines.length unchecked.
        lines = new String[0];
        firstLine = 0;
        visible = false;
        depth = 0;
        anchor = 0;
        font.reset();
    }

    // Copies the box's settings into s; layout takes them back.
    public void configure(MessageStyle s) {
        s.anchor = anchor;
        s.depth = depth;
        s.fillColor = fillColor;
        s.alpha = alpha;
        s.wrap = wrap;
        s.scroll = scroll;
        s.oldAnchor = anchor;
        s.oldDepth = depth;
        s.oldWrap = wrap;
        s.oldScroll = scroll;
    }

    public void layout(MessageStyle s) {
        // An anchor or depth of 0 keeps the box's own value, wrap and scroll stay on if either
        // side has them, and fill colour and alpha are always taken.
        anchor = s.anchor != 0 ? s.anchor : s.oldAnchor;
        depth = s.depth != 0 ? s.depth : s.oldDepth;
        fillColor = s.fillColor;
        alpha = s.alpha;
        wrap = s.wrap || s.oldWrap;
        scroll = s.scroll || s.oldScroll;
        relayout();
    }

    // Shows text, wrapped to the box (the font's clip rectangle) when the anchor says so.
    public void show(byte[] text, Object options) {
        this.text = text;
        firstLine = 0;
        // Null text hides the box.
        visible = text != null;
        relayout();
    }

    void relayout() {
        if (text == null) {
            lines = new String[0];
            return;
        }
        String s = Game.toText(text);
        wrapWidth = font.clip.width;
        // The clip width is recorded so draw can wrap again when the clip changes.
        lines = (anchor & 128) != 0 ? font.wrap(s, wrapWidth) : TextBuffer.splitLines(s);
    }

    int wrapWidth;

    public int visibleLines() {
        int h = font.lineHeight();
        // Always at least one line, even when the box is shorter than a line or the line height is
        // 0: clip height 100 and line height 18 give 5.
        return h > 0 ? Math.max(1, font.clip.height / h) : 1;
    }

    // Scrolls by a number of lines (negative is up), staying within the text.
    public void scrollBy(int count) {
        // max is the last first line that still fills the box: 12 lines with 5 visible give 7, and
        // fewer lines than visible give 0.
        int max = Math.max(0, lines.length - visibleLines());
        firstLine = Math.max(0, Math.min(max, firstLine + count));
    }

    public void getStyle(TextStyle s) {
        copyStyle(style, s);
    }

    // The box's style; its bounds (the innings intro's box, GameplayScreen state 10) are where the text goes.
    public void setStyle(TextStyle s) {
        copyStyle(s, style);
        // Only bounds with a width move the text area; otherwise the clip stays.
        if (s.bounds != null && s.bounds.width > 0) {
            font.setClip(s.bounds);
        }
    }

    // Shows the text from its first line (line 0) on.
    public void setPosition(int line) {
        // Not clamped here; the next scrollBy brings it back within the text.
        firstLine = line;
    }

    public void getTextStyle(TextStyle s) {
        copyStyle(textStyle, s);
    }

    // The text's style; its anchor is the box's (the innings intro's 136 wraps its text to the box).
    public void setTextStyle(TextStyle s) {
        copyStyle(s, textStyle);
        // Wrapping under the new anchor waits for the next show, layout or clip-width change,
        // while centring applies at the next draw.
        anchor = s.anchor;
    }

    static void copyStyle(TextStyle from, TextStyle to) {
        to.anchor = from.anchor;
        to.backgroundColor = from.backgroundColor;
        to.borderColor = from.borderColor;
        to.borderWidth = from.borderWidth;
        to.cornerRadius = from.cornerRadius;
        to.drawBackground = from.drawBackground;
        to.drawShadow = from.drawShadow;
        to.fillColor = from.fillColor;
        to.shadowColor = from.shadowColor;
        to.textColor = from.textColor;
        // Null source bounds leave the target's as they are; the target gets its own Rect.
        if (from.bounds != null) {
            if (to.bounds == null) {
                to.bounds = new Rect();
            }
            to.bounds.copyFrom(from.bounds);
        }
    }

    // Darkens the box when depth is set, then draws the visible lines in the clip rectangle at the anchor.
    public void draw(Canvas c) {
        if (!visible || text == null) {
            return;
        }
        Rect clip = font.clip;
        if ((anchor & 128) != 0 && wrapWidth != clip.width) {
            relayout();
        }
        if (depth > 0) {
            // Each depth step adds 20 to the alpha, capped at 255: depth 5 gives 100, and 13 or
            // more give 255.
            int a = Math.min(255, depth * 20);
            c.fillRect(clip, (a << 24) | (fillColor & 0xFFFFFF), true);
        }
        c.setClip(clip);
        int h = font.lineHeight();
        int y = clip.y;
        if ((anchor & 2) != 0 && lines.length * h < clip.height) {
            // Centred only when the text fits: 3 lines of 18 in a 100-pixel box start 23 pixels
            // down; longer text starts at the top.
            y += (clip.height - lines.length * h) >> 1;
        }
        // Stops at the box's bottom; lines past it are not drawn.
        for (int i = firstLine; i < lines.length && y < clip.y + clip.height; i++) {
            // Centred lines pass x 0 and the centre flag to drawString, and the others start at
            // the clip's left.
            font.drawString(c, (anchor & 32) != 0 ? 0 : clip.x, y, lines[i], anchor & 32);
            y += h;
        }
        c.resetClip();
    }
}
