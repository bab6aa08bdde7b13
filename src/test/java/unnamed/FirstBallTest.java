package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A quick match from the menus to its first ball: toss, match intro, innings intro, bowler card, the ball on the HUD.
public class FirstBallTest {

    @Test
    public void theFirstBallIsPlayedOnByItselfAndCountedOnTheHud() {
        MenuWalk.toMatch();
        MenuWalk.waitMatch(-1, 10);
        // the innings intro draws its soft keys' bar itself: nothing of the screen before stays under PLAY
        Phone.waitFor("the intro's soft key bar", new Phone.Condition() {
            public boolean holds() {
                // The bar is black (0) two pixels above the bottom of the screen.
                return Phone.pixel(100, Game.screenHeight - 2) == 0;
            }
        });
        // The tap at the bottom right presses PLAY.
        Phone.tap(230, 310);
        MenuWalk.waitMatch(-1, 1);
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        final GameCore core = screen.game;
        // the match intro (menu 17) showed case 17's weather, temperature, pitch and one of the five titles
        assertTrue(Game.strings[182 + screen.conditionsIndex].endsWith("Y"));
        assertTrue(Game.strings[184 + screen.conditionsIndex].endsWith("PITCH"));
        // The temperature is expected between 21 and 39 inclusive.
        assertTrue(screen.temperature >= 21 && screen.temperature <= 39);
        assertTrue(Game.strings[111 + screen.matchTitleIndex].length() > 0);
        // the score band's ticker: the match starts in the first powerplay, the first fifth of its 5 overs
        assertEquals("POWERPLAY 1", new String(screen.buildStatusBytes()));
        // The first stage ends after over 1, one fifth of 5 overs.
        assertEquals(1, core.firstStage.start + core.firstStage.length);
        assertFalse(GameplayScreen.autoPlay);
        assertEquals(0, core.matchState.totalBalls);
        // nobody taps: after 4 s the game bowls and bats on by itself (each meter waits 4 s for a stop), and the ball
        // reaches the match state
        Phone.waitFor("the delivery", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.state >= 5;
            }
        });
        Phone.waitFor("the first ball", new Phone.Condition() {
            public boolean holds() {
                // Balls and runs are summed, so either count going up shows that the first
                // delivery was recorded.
                return core.matchState.totalBalls + core.matchState.totalRuns > 0;
            }
        });
        assertTrue(core.lastResult.length() > 0);
        MenuWalk.waitMatch(-1, 3);
        // the score band at the bottom (drawScoreBand) is on the screen
        Phone.waitFor("the score band", new Phone.Condition() {
            public boolean holds() {
                // The score band's colour 0x00547B is checked two pixels below its top edge.
                return Phone.pixel(200, GameplayScreen.scoreBandBounds.y + 2) == 0x00547B;
            }
        });
    }
}
