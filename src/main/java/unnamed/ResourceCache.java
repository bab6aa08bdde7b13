package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

// The image table (/images.txt: "id width height colour" a line) and the preloading of resources by id.
public class ResourceCache {
    static Hashtable table;
    static final int[] DEFAULT = {16, 16, 0xFF808080};

    // Width, height and ARGB colour of the placeholder for an id; an id not in the table gets a 16x16 grey square.
    public static int[] lookup(int id) {
        if (table == null) {
            table = readTable("/images.txt");
        }
        int[] info = (int[]) table.get(new Integer(id));
        return info != null ? info : DEFAULT;
    }

    // Preloads the image with this id.
    public void load(int id, Object options) {
        ImageCache.get(id);
    }

    static Hashtable readTable(String name) {
        Hashtable result = new Hashtable();
        String text = TextBuffer.readResource(name);
        if (text == null) {
            return result;
        }
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            String line = text.substring(start, end).trim();
            start = end + 1;
            if (line.length() == 0 || line.charAt(0) == '#') {
                continue;
            }
            int[] fields = new int[5];
            int count = 0;
            int pos = 0;
            while (pos < line.length() && count < 5) {
                while (pos < line.length() && line.charAt(pos) <= ' ') {
                    pos++;
                }
                int from = pos;
                while (pos < line.length() && line.charAt(pos) > ' ') {
                    pos++;
                }
                if (from < pos) {
                    String word = line.substring(from, pos);
                    fields[count++] = word.startsWith("0x") ? (int) Long.parseLong(word.substring(2), 16) : Integer.parseInt(word);
                }
            }
            if (count >= 3) {
                result.put(new Integer(fields[0]), new int[]{fields[1], fields[2], count >= 4 ? fields[3] : DEFAULT[2], fields[4]});
            }
        }
        return result;
    }
}
