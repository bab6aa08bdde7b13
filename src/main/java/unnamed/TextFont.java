package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The game's font: byte[] text drawn with MIDP fonts. A style (0..10) picks the size, weight and colour;
// the anchor of drawText places the text in the clip rectangle (see place).
public class TextFont {
    // Anchor bits: 2 centres vertically and 4 aligns to the bottom of the clip; 16 aligns right and 32 centres
    // horizontally in the clip; otherwise (8, 64) x and y are the top-left corner.
    public static final int VCENTER = 2;
    public static final int BOTTOM = 4;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;
    public static final int HCENTER = 32;

    static final int[] SIZES = {
        Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE,
        Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE
    };
    static final int[] STYLES = {
        Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD,
        Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_PLAIN, Font.STYLE_BOLD
    };
    static final int[] COLORS = {
        0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFCC00, 0xFFFFFFFF, 0xFFFFFFFF,
        0xFF000000, 0xFFFFCC00, 0xFF000000, 0xFF000000, 0xFFFFCC00
    };
    static Font[] fonts = new Font[SIZES.length];

    public int style;
    public int color = COLORS[0];
    public int shadow;
    public Rect clip = new Rect();

    public TextFont() {
        clip.set(0, 0, Game.screenWidth, Game.screenHeight);
    }

    public static Font fontFor(int style) {
        if (style < 0 || style >= SIZES.length) {
            style = 0;
        }
        if (fonts[style] == null) {
            fonts[style] = Font.getFont(Font.FACE_PROPORTIONAL, STYLES[style], SIZES[style]);
        }
        return fonts[style];
    }

    // Selects a style and its colour.
    public void setStyle(int style) {
        this.style = style >= 0 && style < SIZES.length ? style : 0;
        color = COLORS[this.style];
    }

    public void setColor(int argb) {
        color = argb;
    }

    public void setClip(Rect r) {
        if (r == null) {
            clip.set(0, 0, Game.screenWidth, Game.screenHeight);
        } else {
            clip.copyFrom(r);
        }
    }

    public void reset() {
        setStyle(0);
        shadow = 0;
        setClip(null);
    }

    public int currentStyle() {
        return style;
    }

    public int getStyle() {
        return style;
    }

    // A style's key (the style itself: text widths are measured by style).
    public int keyFor(byte style) {
        return style;
    }

    // Copies the current style into s (mode = style); applyStyle sets it back.
    public void readStyle(FontStyle s) {
        s.mode = style;
        s.type = style;
        s.color = color;
        s.shadow = shadow;
    }

    public void applyStyle(FontStyle s) {
        int wanted = s.mode != style ? s.mode : s.type;
        setStyle(wanted);
        color = s.color;
        shadow = s.shadow;
    }

    public void readHeader(FontStyle s) {
        readStyle(s);
    }

    public void writeHeader(FontStyle s) {
        applyStyle(s);
    }

    // Heights.
    public int height(byte style) {
        return fontFor(style).getHeight();
    }

    public int heightFor(byte style) {
        return height(style);
    }

    public int fontHeight(byte style) {
        return height(style);
    }

    public int lineHeight(byte style) {
        return height(style);
    }

    public int getLineHeight(byte style) {
        return height(style);
    }

    public int measureFont(byte style) {
        return height(style);
    }

    public int measure(byte style) {
        return height(style);
    }

    public int lineHeight() {
        return fontFor(style).getHeight();
    }

    public int getHeight() {
        return lineHeight();
    }

    // Widths.
    public int stringWidth(byte[] text, int style) {
        if (text == null) {
            return 0;
        }
        return fontFor(style).stringWidth(TextBuffer.decode(text, 0, ByteChecksum.compute(text)));
    }

    public int stringWidth(byte[] text, byte style) {
        return stringWidth(text, (int) style);
    }

    public int measure(byte[] text, byte style) {
        return stringWidth(text, (int) style);
    }

    public int charsWidth(byte[] text, int offset, int length) {
        if (text == null || length <= 0) {
            return 0;
        }
        if (offset + length > text.length) {
            length = text.length - offset;
        }
        return fontFor(style).stringWidth(TextBuffer.decode(text, offset, length));
    }

    public int measureText(byte[] text, int offset, int length) {
        return charsWidth(text, offset, length);
    }

    public int measure(byte[] text, int offset, int length) {
        return charsWidth(text, offset, length);
    }

    public void measureChars(byte[] text, int offset, int length) {
        charsWidth(text, offset, length);
    }

    // Draws text from offset to its end (or its first 0 byte) at an anchor relative to the clip rectangle.
    public void drawText(Canvas c, int x, int y, byte[] text, int offset, int anchor) {
        if (c == null || text == null || offset >= text.length) {
            return;
        }
        String s = TextBuffer.decode(text, offset, ByteChecksum.compute(text) - offset);
        drawString(c, x, y, s, anchor);
    }

    public void drawString(Canvas c, int x, int y, byte[] text, int offset, int anchor) {
        drawText(c, x, y, text, offset, anchor);
    }

    public void drawBytes(Canvas c, int x, int y, byte[] text, int offset, int anchor) {
        drawText(c, x, y, text, offset, anchor);
    }

    public void drawString(Canvas c, int x, int y, String s, int anchor) {
        Font f = fontFor(style);
        int w = f.stringWidth(s);
        int h = f.getHeight();
        int left = x;
        if ((anchor & HCENTER) != 0) {
            left = clip.x + ((clip.width - w) >> 1) + x;
        } else if ((anchor & RIGHT) != 0) {
            left = clip.x + clip.width - w + x;
        }
        int top = y;
        if ((anchor & VCENTER) != 0) {
            top = clip.y + ((clip.height - h) >> 1) + y;
        } else if ((anchor & BOTTOM) != 0) {
            top = clip.y + clip.height - h + y;
        }
        Graphics g = c.gc;
        g.setFont(f);
        if ((shadow & 0xFF000000) != 0 && shadow != color) {
            g.setColor(shadow & 0xFFFFFF);
            g.drawString(s, left + 1, top + 1, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(color & 0xFFFFFF);
        g.drawString(s, left, top, Graphics.TOP | Graphics.LEFT);
    }

    // Breaks text into lines no wider than width (at spaces, or inside a word that is too long; '\n' breaks too).
    public String[] wrap(String s, int width) {
        Font f = fontFor(style);
        java.util.Vector lines = new java.util.Vector();
        int start = 0;
        int n = s.length();
        while (start < n) {
            int lineEnd = s.indexOf('\n', start);
            if (lineEnd < 0) {
                lineEnd = n;
            }
            int end = lineEnd;
            while (end > start && f.substringWidth(s, start, end - start) > width) {
                int space = s.lastIndexOf(' ', end - 1);
                if (space > start) {
                    end = space;
                } else {
                    end--;
                }
            }
            if (end == start && start < lineEnd) {
                end = start + 1;
            }
            lines.addElement(s.substring(start, end));
            start = end;
            if (start == lineEnd) {
                start++;
            } else {
                while (start < lineEnd && s.charAt(start) == ' ') {
                    start++;
                }
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
