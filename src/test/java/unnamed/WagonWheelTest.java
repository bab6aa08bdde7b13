package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The user bowls until the CPU hits a ball for runs: the wagon wheel holds that shot as a RUN and plots it.
public class WagonWheelTest {

    @Test
    public void aShotHitForRunsIsPlottedInTheRunColour() {
        MenuWalk.toMainMenu();
        MenuWalk.startQuickMatch();
        // the toss, won (the coin's draw made even for it), and bowl
        MenuWalk.winToss();
        MenuWalk.tossRow(1);
        MenuWalk.waitMatch(17, -1);
        Phone.tap(10, 310);
        InGameMenuTest.skipIntro();
        final MatchState m = GameCore.match;
        final int y = GameplayScreen.keyRowY + 28;
        // each ball: fire, then a tap stops each meter; until a ball is hit for runs before the over's end
        while (!(m.ballRunsTotal > 0 && (m.ballResult & (MatchState.WIDE | MatchState.NO_BALL)) == 0 && m.totalBalls % 6 != 0)) {
            // Fails once five balls pass without a qualifying hit. A hit on the over's sixth ball
            // does not count, so the loop never accepts it.
            assertTrue("an over with no runs", m.totalBalls < 5);
            // Balls plus runs times 100 changes when either count moves, so an extra that adds
            // runs without a ball still ends the wait. For example, 3 balls and 2 runs give 203.
            final int balls = m.totalBalls + m.totalRuns * 100;
            InGameMenuTest.waitPlay();
            Phone.sleep(500);
            for (int i = 1; i <= 4; i++) {
                final int state = i;
                Phone.waitFor("state " + state, new Phone.Condition() {
                    public boolean holds() {
                        // State 1 must match exactly. Later states may already be past, so
                        // reaching or passing them is enough.
                        return state == 1 ? GameplayScreen.state == 1 : GameplayScreen.state >= state;
                    }
                });
                // the bowler waits in state 1; a meter may run out before its tap
                if (state != 2 && GameplayScreen.state == state) {
                    Phone.tap(GameplayScreen.selectKeyX + 25, y);
                }
            }
            Phone.waitFor("the ball's result", new Phone.Condition() {
                public boolean holds() {
                    return m.totalBalls + m.totalRuns * 100 != balls;
                }
            });
        }
        InGameMenuTest.pause();
        InGameMenuTest.tapItem(85);
        InGameMenuTest.waitMenu(8);
        InGameMenuTest.tapItem(248);
        InGameMenuTest.waitMenu(23);
        int n = ScoreOverlay.shotPaths.size();
        // Each shot takes four entries: start point, end point, a third value, then its type, with
        // 1 as RUN.
        assertEquals(1, ((Integer) ScoreOverlay.shotPaths.elementAt(n - 1)).intValue());
        // a pixel of RUN's colour on the field image (y 16 to 225), above the legend, in a frame drawn after the shots
        Point s = (Point) ScoreOverlay.shotPaths.elementAt(n - 4), e = (Point) ScoreOverlay.shotPaths.elementAt(n - 3);
        Phone.waitFor("RUN's colour for the shot " + s.x + "," + s.y + " to " + e.x + "," + e.y + " at "
                + ScoreOverlay.shotPaths.elementAt(n - 2), new Phone.Condition() {
            public boolean holds() {
                int[] px = new int[240 * 210];
                Game.graphics.buffer.getRGB(px, 0, 240, 0, 16, 240, 210);
                for (int i = 0; i < px.length; i++) {
                    // Masking drops the alpha byte so only the RGB value is compared.
                    if ((px[i] & 0xFFFFFF) == 0x000CFF) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
