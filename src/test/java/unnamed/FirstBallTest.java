package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A quick match from the menus to its first ball: toss, match intro, innings intro, bowler card, the ball on the HUD.
public class FirstBallTest {

    static void waitState(final String what, final int menu, final int state) {
        Phone.waitFor(what, new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == menu && GameplayScreen.state == state;
            }
        });
        Phone.sleep(1500);
    }

    @Test
    public void theFirstBallIsPlayedOnByItselfAndCountedOnTheHud() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(1);
        MenuWalk.newMatch();
        Phone.tap(170, 150);
        MenuWalk.waitMenu(12);
        MenuWalk.tapRow(3);
        waitState("the toss", 15, -1);
        Phone.tap(65, 270);
        waitState("the toss result", 16, -1);
        // won: bat (or bowl) by the first button; lost: NEXT
        Phone.tap(65, 244);
        Phone.sleep(500);
        if (GameplayScreen.currentMenu == 16) {
            Phone.tap(10, 390);
        }
        waitState("the match intro", 17, -1);
        Phone.tap(10, 390);
        waitState("the innings intro", -1, 10);
        Phone.tap(230, 390);
        waitState("the bowler card", -1, 1);
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        final GameCore core = screen.game;
        assertFalse(GameplayScreen.autoPlay);
        assertEquals(0, core.match.totalBalls);
        // nobody taps: after 4 s the game bowls and bats on by itself, and the ball reaches the match state
        Phone.waitFor("the first ball", new Phone.Condition() {
            public boolean holds() {
                return core.match.totalBalls + core.match.totalRuns > 0;
            }
        });
        assertTrue(core.lastResult.length() > 0);
        waitState("the next ball", -1, 3);
        // the score band at the bottom (drawOverlay) is on the screen
        int[] px = new int[1];
        Game.graphics.buffer.getRGB(px, 0, 1, 200, GameplayScreen.panelBounds.y + 2, 1, 1);
        assertEquals(0x00547B, px[0] & 0xFFFFFF);
    }
}
