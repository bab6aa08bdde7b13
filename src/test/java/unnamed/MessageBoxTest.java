package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A message box whose anchor says so (128, as help's 136) wraps its text to the box over several lines and scrolls
// within them.
public class MessageBoxTest {

    @Test
    public void laysTextOutOverSeveralLines() {
        Phone.boot();
        // The box measures text with the booted game's font, so the test waits until Game.font is
        // set.
        Phone.waitFor("the font", new Phone.Condition() {
            public boolean holds() {
                return Game.font != null;
            }
        });
        MessageBox box = new MessageBox();
        Rect bounds = new Rect();
        bounds.set(20, 60, 100, 40);
        Game.setFontClip(box.font, bounds);
        MessageStyle style = new MessageStyle();
        box.configure(style);
        // Set after configure and before layout, so the layout is made for anchor 136.
        style.anchor = 136;
        box.layout(style);
        String text = "Tap an item to select it and tap the button at the bottom right to go back.";
        box.show(text.getBytes(), null);

        assertTrue(box.lines.length >= 3);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < box.lines.length; i++) {
            assertTrue(box.font.charsWidth(box.lines[i].getBytes(), 0, box.lines[i].length()) <= 100);
            // The wrap drops one space at each break, so rejoining the lines with single spaces
            // gives the text back.
            joined.append(i > 0 ? " " : "").append(box.lines[i]);
        }
        assertEquals(text, joined.toString());

        // scrollBy(100) goes far past the end, and firstLine stops where the last lines fill the
        // box.
        box.scrollBy(100);
        assertEquals(box.lines.length - box.visibleLines(), box.firstLine);

        // the player card's columns (menu 21): '\t' and the byte after it are an advance of that many pixels
        byte[] card = {'0', '\t', 30, '0', '\t', 30};
        assertEquals(2 * (TextFont.fontFor(box.font.style).stringWidth("0") + 30), box.font.charsWidth(card, 0, card.length));

        // the message bar's ticker moves 40 pixels a second, however short the frames
        MessageBar bar = new MessageBar();
        bar.setBounds(0, 300, 240, 20);
        bar.show(text.getBytes(), true);
        // Fifty updates of 20 ms make one second, so the ticker moves 40 pixels.
        for (int i = 0; i < 50; i++) {
            bar.update(20);
        }
        assertEquals(40, bar.offset);
    }
}
