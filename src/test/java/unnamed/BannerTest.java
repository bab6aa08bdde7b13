package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The end-of-over banner (buildBannerText's text with its "\f<style>=" marks and '\n') as prepareBanner/layoutBanner lay it out.
public class BannerTest {

    @Test
    public void theBannerHasTwoLinesAndItsBoxIsALineTaller() {
        MenuWalk.toMainMenu();
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        screen.game.matchState.flags = MatchState.OVER_DONE;
        screen.prepareBanner(false);
        String text = Game.toText(screen.bannerText);
        assertTrue(text, text.indexOf('\n') > 0 && text.indexOf('\f') >= 0);
        int line = TextFont.fontFor(4).getHeight();
        assertEquals(3 * line, screen.bannerBox.height);
        // the marks take no room: the box's text is as wide as its wider line
        String[] lines = TextBuffer.splitLines(text.replace("\f\u0004=", ""));
        int wider = Math.max(TextFont.fontFor(4).stringWidth(lines[0]), TextFont.fontFor(4).stringWidth(lines[1]));
        assertEquals(wider, Game.font.charsWidth(screen.bannerText, 0, ByteChecksum.textLength(screen.bannerText)));
    }
}
