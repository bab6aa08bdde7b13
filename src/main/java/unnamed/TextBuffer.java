package unnamed;

import java.io.InputStream;

// Reads text resources and turns byte[] text (UTF-8, or single bytes that are not UTF-8) into Strings.
public class TextBuffer {
    public StringBuffer buffer = new StringBuffer();

    public void reset() {
        buffer.setLength(0);
    }

    // The whole resource as a String, or null when it is missing.
    public static String readResource(String name) {
        InputStream in = TextBuffer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            byte[] data = new byte[4096];
            int length = 0;
            int n;
            // The buffer doubles as soon as it is full, so read is never asked for 0 bytes. The
            // loop ends only at end of stream (-1).
            while ((n = in.read(data, length, data.length - length)) > 0) {
                length += n;
                // The buffer grows 4096, 8192, 16384 and so on, each time copying the bytes read
                // so far.
                if (length == data.length) {
                    byte[] bigger = new byte[data.length * 2];
                    System.arraycopy(data, 0, bigger, 0, length);
                    data = bigger;
                }
            }
            return decode(data, 0, length);
        } catch (java.io.IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (java.io.IOException e) {
            }
        }
    }

    // Decodes UTF-8; a byte that does not start a valid sequence is taken as a Latin-1 character.
    public static String decode(byte[] b, int offset, int length) {
        StringBuffer sb = new StringBuffer(length);
        int end = offset + length;
        int i = offset;
        while (i < end) {
            int c = b[i] & 0xFF;
            if (c < 0x80) {
                sb.append((char) c);
                i++;
            } else if (c >= 0xC0 && c < 0xE0 && i + 1 < end && (b[i + 1] & 0xC0) == 0x80) {
                sb.append((char) (((c & 0x1F) << 6) | (b[i + 1] & 0x3F)));
                i += 2;
            } else if (c >= 0xE0 && c < 0xF0 && i + 2 < end && (b[i + 1] & 0xC0) == 0x80 && (b[i + 2] & 0xC0) == 0x80) {
                sb.append((char) (((c & 0x0F) << 12) | ((b[i + 1] & 0x3F) << 6) | (b[i + 2] & 0x3F)));
                i += 3;
            } else {
                // the game's own bytes 0xB1-0xB4 are its arrows, left and right twice (ListMenu.drawArrows; the
                // field-set screen's name between 0xB3 and 0xB4, GameplayScreen.showCurrentField)
                sb.append(c >= 0xB1 && c <= 0xB4 ? "\u25C4\u25BA\u25C4\u25BA".charAt(c - 0xB1) : (char) c);
                i++;
            }
        }
        return sb.toString();
    }

    // Splits text into lines at '\n' (a '\r' before it is dropped); the text after the last '\n' is a line when not empty.
    public static String[] splitLines(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        // Text ending in '\n' gets no empty last line, and empty text gives no lines. "a\n\nb"
        // gives "a", "", "b".
        boolean tail = text.length() > 0 && text.charAt(text.length() - 1) != '\n';
        String[] lines = new String[count + (tail ? 1 : 0)];
        int start = 0;
        for (int k = 0; k < lines.length; k++) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            // end > start keeps an empty line (end == start) from reading the character before it,
            // which is index -1 for an empty first line.
            int stop = end > start && text.charAt(end - 1) == '\r' ? end - 1 : end;
            lines[k] = text.substring(start, stop);
            start = end + 1;
        }
        return lines;
    }
}
