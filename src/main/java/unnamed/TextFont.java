package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The game's font: byte[] text drawn with MIDP fonts. A style (0..10) picks the size, weight and colour;
// the anchor of drawText places the text in the clip rectangle. byte[] text may hold lines ('\n'), style marks
// ('\f', a style byte, '='; see runs) and advances ('\t' and a byte: that many pixels, the player card's columns).
public class TextFont {
    // Anchor bits: 2 centres vertically and 4 aligns to the bottom of the clip; 16 aligns right and 32 centres
    // horizontally in the clip; otherwise (8, 64) x and y are the top-left corner.
    public static final int VCENTER = 2;
    public static final int BOTTOM = 4;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;
    public static final int HCENTER = 32;

    /**
     * SIZES, STYLES and COLORS are indexed by style and must keep the same length, 11. fonts and
     * every range check use SIZES.length.
     */
    static final int[] SIZES = {
        Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_LARGE,
        Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE
    };
    static final int[] STYLES = {
        Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_PLAIN, Font.STYLE_PLAIN, Font.STYLE_BOLD,
        Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_PLAIN, Font.STYLE_BOLD
    };
    static final int[] COLORS = {
        0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFCC00, 0xFFFFFFFF, 0xFFFFFFFF,
        0xFF000000, 0xFFFFCC00, 0xFF000000, 0xFF000000, 0xFFFFCC00
    };
    /**
     * Fonts are made on first use and shared by all TextFont objects.
     */
    static Font[] fonts = new Font[SIZES.length];

    public int style;
    public int color = COLORS[0];
    public int shadow;
    public Rect clip = new Rect();

    public TextFont() {
        // The clip starts as the whole screen, so Game.screenWidth and screenHeight must be set
        // before construction.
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
        // A style outside 0..10 falls back to 0, as in fontFor and runs.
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

    // A style's key (the style itself: text widths are measured by style).
    public int keyFor(byte style) {
        return style;
    }

    // Copies the current style into s, as its style and as the style it was read with; applyStyle sets s's style,
    // or the style it was read with when s's style is already the current one, and s's colours.
    public void readStyle(FontStyle s) {
        s.style = style;
        s.savedStyle = style;
        s.color = color;
        s.shadow = shadow;
    }

    public void applyStyle(FontStyle s) {
        setStyle(s.style != style ? s.style : s.savedStyle);
        color = s.color;
        shadow = s.shadow;
    }

    // Heights.
    public int height(byte style) {
        return fontFor(style).getHeight();
    }

    public int lineHeight() {
        return fontFor(style).getHeight();
    }

    // Widths.
    public int stringWidth(byte[] text, int style) {
        if (text == null) {
            return 0;
        }
        // Measured up to ByteChecksum.textLength in the given style, so '\f' marks inside still
        // switch styles. The result is the widest line.
        return bounds(runs(text, 0, ByteChecksum.textLength(text), style, color), null);
    }

    public int charsWidth(byte[] text, int offset, int length) {
        if (text == null || length <= 0) {
            return 0;
        }
        // length is cut at the array's end, so runs never index past it.
        if (offset + length > text.length) {
            length = text.length - offset;
        }
        return bounds(runs(text, offset, length, style, color), null);
    }

    // The height of the text's lines (the banner's box is a line higher than its text, GameplayScreen.layoutBanner).
    public int textHeight(byte[] text, int offset, int length) {
        if (text == null || length <= 0) {
            return 0;
        }
        int[] heights = new int[1];
        bounds(runs(text, offset, Math.min(length, text.length - offset), style, color), heights);
        return heights[0];
    }

    // Draws text from offset to its end (or its first 0 byte) at an anchor relative to the clip rectangle.
    public void drawText(Canvas c, int x, int y, byte[] text, int offset, int anchor) {
        if (c == null || text == null || offset >= text.length) {
            return;
        }
        Run[] runs = runs(text, offset, ByteChecksum.textLength(text) - offset, style, color);
        int[] heights = new int[1];
        // The text's height is only needed for vertical centring or bottom alignment.
        if ((anchor & (VCENTER | BOTTOM)) != 0) {
            bounds(runs, heights);
        }
        int top = y;
        if ((anchor & VCENTER) != 0) {
            // Example: clip.y 0, clip.height 100, text 30 high and y 0 give top = 35. y then
            // shifts from that point.
            top = clip.y + ((clip.height - heights[0]) >> 1) + y;
        } else if ((anchor & BOTTOM) != 0) {
            top = clip.y + clip.height - heights[0] + y;
        }
        // Every run sets style and color for drawString, so both are put back after the loop.
        int keepStyle = style;
        int keepColor = color;
        int k = 0;
        while (k < runs.length) {
            int end = k;
            // Runs of one line are next to each other, because runs() only ever raises the line
            // number.
            while (end < runs.length && runs[end].line == runs[k].line) {
                end++;
            }
            Run[] line = new Run[end - k];
            System.arraycopy(runs, k, line, 0, line.length);
            int[] lineHeight = new int[1];
            int w = bounds(line, lineHeight);
            int left = x;
            if ((anchor & HCENTER) != 0) {
                left = clip.x + ((clip.width - w) >> 1) + x;
            } else if ((anchor & RIGHT) != 0) {
                left = clip.x + clip.width - w + x;
            }
            for (int i = 0; i < line.length; i++) {
                style = line[i].style;
                color = line[i].color;
                // Each run is aligned to the bottom of its line, so a smaller style sits on the
                // same bottom edge as the line's tallest one.
                drawString(c, left, top + lineHeight[0] - fontFor(style).getHeight(), line[i].text, LEFT);
                left += fontFor(style).stringWidth(line[i].text) + line[i].advance;
            }
            top += lineHeight[0];
            k = end;
        }
        style = keepStyle;
        color = keepColor;
    }

    // A piece of text in one style on one line.
    static class Run {
        String text;
        int style;
        int color;
        int line;
        int advance;
    }

    // Splits text into runs: '\n' starts a line, '\f' and the style byte after it (and a '=' after that) switch the style
    // and its colour for the rest of the text (GameplayScreen.buildBannerText), '\t' and the byte after it end a run with an
    // advance of that many pixels (the player card, menu 21); text without them is one run in style and color.
    static Run[] runs(byte[] text, int offset, int length, int style, int color) {
        java.util.Vector runs = new java.util.Vector();
        int end = offset + length;
        int start = offset;
        int line = 0;
        // i goes one past end so that the text after the last mark becomes a run. Because of this,
        // runs can be empty, and an empty run still adds its font's height in bounds. Text ending
        // in '\n' gets an extra empty line.
        for (int i = offset; i <= end; i++) {
            if (i < end && text[i] != '\f' && text[i] != '\n' && text[i] != '\t') {
                continue;
            }
            Run r = new Run();
            r.text = TextBuffer.decode(text, start, i - start);
            r.style = style;
            r.color = color;
            r.line = line;
            runs.addElement(r);
            if (i < end && text[i] == '\n') {
                line++;
            } else if (i < end && text[i] == '\t') {
                // The advance byte is read unsigned, so 0..255 pixels. A '\t' as the last byte
                // gives 0.
                r.advance = i + 1 < end ? text[++i] & 0xFF : 0;
            } else if (i + 1 < end) {
                // This branch is reached only for '\f' with a byte after it. A style byte outside
                // 0..10 gives style 0, and a '\f' as the last byte changes nothing.
                style = text[++i] >= 0 && text[i] < SIZES.length ? text[i] : 0;
                color = COLORS[style];
                if (i + 1 < end && text[i + 1] == '=') {
                    i++;
                }
            }
            // The next run starts after the mark and any bytes it consumed.
            start = i + 1;
        }
        Run[] result = new Run[runs.size()];
        runs.copyInto(result);
        return result;
    }

    // The width of the widest line of runs; heights[0] (when given) gets the sum of the lines' heights, each line as
    // high as its tallest style.
    static int bounds(Run[] runs, int[] heights) {
        int widest = 0;
        int width = 0;
        int height = 0;
        int total = 0;
        for (int i = 0; i < runs.length; i++) {
            Font f = fontFor(runs[i].style);
            width += f.stringWidth(runs[i].text) + runs[i].advance;
            height = Math.max(height, f.getHeight());
            // A line ends at the last run or where the next run's line number changes.
            if (i + 1 == runs.length || runs[i + 1].line != runs[i].line) {
                widest = Math.max(widest, width);
                total += height;
                width = 0;
                height = 0;
            }
        }
        if (heights != null) {
            heights[0] = total;
        }
        return widest;
    }

    public void drawString(Canvas c, int x, int y, String s, int anchor) {
        Font f = fontFor(style);
        // Measured through pieces so that '\t' advances count in the width used for alignment.
        int w = pieces(null, f, s, 0, 0);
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
        // The shadow is drawn one pixel down and right, under the text. It is only drawn when its
        // alpha byte is not 0 and it differs from the text colour. Graphics gets colours without
        // alpha.
        if ((shadow & 0xFF000000) != 0 && shadow != color) {
            g.setColor(shadow & 0xFFFFFF);
            pieces(g, f, s, left + 1, top + 1);
        }
        g.setColor(color & 0xFFFFFF);
        pieces(g, f, s, left, top);
    }

    // Draws s (g null: only measures it), '\t' and the character after it being an advance of that many pixels;
    // returns where the text ends.
    static int pieces(Graphics g, Font f, String s, int x, int y) {
        int tab;
        // A '\t' as the last character is not an advance and is drawn as it stands.
        while ((tab = s.indexOf('\t')) >= 0 && tab + 1 < s.length()) {
            if (g != null) {
                g.drawString(s.substring(0, tab), x, y, Graphics.TOP | Graphics.LEFT);
            }
            // The character's code is the number of pixels: '\t' followed by char 40 moves 40 px
            // past the text before it.
            x += f.substringWidth(s, 0, tab) + s.charAt(tab + 1);
            s = s.substring(tab + 2);
        }
        if (g != null) {
            g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
        }
        return x + f.stringWidth(s);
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
            // The line is shortened to the last space inside it. Without such a space it is
            // shortened by one character at a time.
            while (end > start && f.substringWidth(s, start, end - start) > width) {
                int space = s.lastIndexOf(' ', end - 1);
                if (space > start) {
                    end = space;
                } else {
                    end--;
                }
            }
            // A single character wider than width still goes on a line of its own, so start always
            // moves forward.
            if (end == start && start < lineEnd) {
                end = start + 1;
            }
            lines.addElement(s.substring(start, end));
            start = end;
            // At a '\n' the line break is skipped. At a wrap point, the spaces there are skipped
            // so the next line does not start with them.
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
