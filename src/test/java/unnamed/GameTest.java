package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Text packs are read by index, one entry a line, trailing spaces kept.
public class GameTest {

    @Test
    public void readsATextPackByIndex() {
        Game game = new Game();
        // countStrings sizes the array first, and loadStrings fills it one line of the pack per
        // index.
        String[] labels = new String[game.countStrings(39937)];
        game.loadStrings(39937, labels);
        assertEquals("", labels[0]);
        assertEquals("YES", labels[3]);
        assertEquals("BACK", labels[6]);

        String[] about = new String[game.countStrings(41984)];
        game.loadStrings(41984, about);
        assertEquals(3, about.length);
        assertEquals(" (", about[1]);
    }
}
