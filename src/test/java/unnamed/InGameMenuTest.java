package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A quick match of 5 overs walked by taps: the pause menu and its menus, simulate, the save prompt, the change of
// innings and the result.
public class InGameMenuTest {

    static void waitMenu(final int id) {
        Phone.waitFor("in-game menu " + id, new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == id;
            }
        });
        Phone.sleep(800);
    }

    static void waitPlay() {
        Phone.waitFor("play", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == -1 && GameplayScreen.state >= 1 && GameplayScreen.state <= 6;
            }
        });
    }

    // the innings intro, skipped with its right soft key
    static void skipIntro() {
        Phone.waitFor("the innings intro", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == -1 && GameplayScreen.state == 10;
            }
        });
        Phone.sleep(800);
        Phone.tap(230, 310);
        waitPlay();
    }

    // the left soft key pauses a ball in play
    static void pause() {
        for (int i = 0; i < 20 && GameplayScreen.currentMenu != 0; i++) {
            waitPlay();
            Phone.tap(10, 310);
            Phone.sleep(300);
        }
        waitMenu(0);
    }

    // taps the entry of the open menu that shows text id
    static void tapItem(int id) {
        ListMenu c = GameplayScreen.canvas;
        int m = GameplayScreen.currentMenu;
        for (int i = 0; i < c.rowSlots[m].count; i++) {
            if (c.itemSlots[i].id == id) {
                Phone.tap(c.itemPositions[i].x + 20, c.itemPositions[i].y + 5);
                return;
            }
        }
        assertTrue("no entry " + id + " in menu " + m, false);
    }

    // The user bowls (GameCore.state 1): state 1 draws its buttons and waits; four taps on key 6 aim to the leg side,
    // fire lets the bowler run in, a tap stops each meter, and the ball is bowled down the leg side.
    static void aimToLeg() {
        final GameCore core = GameplayScreen.game;
        final int x = GameplayScreen.leftX + 25, y = GameplayScreen.rowOneY + 28;
        Phone.waitFor("the aim buttons", new Phone.Condition() {
            public boolean holds() {
                int[] px = new int[1];
                Game.graphics.buffer.getRGB(px, 0, 1, x, y, 1, 1);
                return GameplayScreen.state == 1 && (px[0] & 0xFFFFFF) == 0x909090;
            }
        });
        // the bowler waits at his mark while the user takes his time
        Phone.sleep(1500);
        for (int i = 0; i < 4; i++) {
            Phone.tap(x, y);
        }
        assertEquals(-12, core.target.getAngle());
        Phone.tap(GameplayScreen.centerX + 25, y);
        Phone.sleep(500);
        assertTrue(GameplayScreen.state > 1);
        for (int i = 3; i <= 4; i++) {
            final int state = i;
            Phone.waitFor("meter " + state, new Phone.Condition() {
                public boolean holds() {
                    return GameplayScreen.state == state;
                }
            });
            Phone.tap(GameplayScreen.centerX + 25, y);
        }
        Phone.waitFor("the delivery", new Phone.Condition() {
            public boolean holds() {
                return core.play >= GameCore.RUN_UP;
            }
        });
        assertTrue("line " + core.line, core.line < 0);
    }

    // the cards and the bowler card take the batting side's players and the bowling side's by GameCore.state
    static void assertSidesOfCards(MatchState m) {
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        int state = GameplayScreen.game.state;
        assertSame(Game.teamData.all[m.battingTeam], Game.teamData.teams[screen.dataReader.teamIndex(2, state)]);
        assertSame(Game.teamData.all[m.bowlingTeam], Game.teamData.teams[screen.dataReader.teamIndex(1, state)]);
    }

    static void simulateInnings() {
        pause();
        tapItem(110);
        waitMenu(26);
        tapItem(174);
    }

    @Test
    public void pauseMenusSimulateAndSavePromptLeadToTheResult() {
        MenuWalk.toMatch();
        skipIntro();
        MatchState m = GameplayScreen.game.match;
        int firstBatting = m.battingSide;
        boolean userBowlsFirst = GameplayScreen.game.state == 1;
        if (userBowlsFirst) {
            aimToLeg();
        }

        pause();
        tapItem(85);
        waitMenu(8);
        tapItem(248);
        waitMenu(23);
        MenuWalk.back();
        waitMenu(8);
        tapItem(31);
        waitMenu(2);
        MenuWalk.back();
        waitMenu(8);
        MenuWalk.back();
        waitMenu(0);
        tapItem(27);
        waitPlay();
        assertEquals("resume goes on with the same match", firstBatting, m.battingSide);
        assertEquals(0, m.inningsIndex);
        // REPLAY asks (prompt 30) and yes bowls the ball again from where it began
        pause();
        tapItem(178);
        waitMenu(30);
        Phone.tap(10, 310);
        waitPlay();
        assertEquals(2, m.replayCount);

        simulateInnings();
        waitMenu(20);
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
        assertTrue(m.getOvers() == 5 || m.getWickets() == 10);
        ScoreSheet card = GameplayScreen.board.scorecard;
        assertEquals(m.getRuns(), card.batterRuns() + card.extras);
        assertEquals(m.getRuns(), card.bowlerRuns());
        for (int i = 0; i < card.bowlerCount; i++) {
            assertTrue("bowler cap", card.bowlers[i].ballsBowled <= 6);
        }
        // yes saves, shows "saved" and goes on to the batting card by itself
        Phone.tap(10, 310);
        Phone.waitFor("the card after the save", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == 2;
            }
        });
        Phone.sleep(800);
        assertSidesOfCards(m);
        Phone.tap(10, 310);
        waitMenu(3);
        Phone.tap(10, 310);
        waitMenu(4);
        Phone.tap(10, 310);
        skipIntro();
        assertEquals(1, m.inningsIndex);
        assertEquals(m.opponentRuns() + 1, m.target);
        if (!userBowlsFirst) {
            aimToLeg();
        }

        simulateInnings();
        Phone.waitFor("the result", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.game.match.isMatchOver() && GameplayScreen.state == 8;
            }
        });
        String banner = new String(((GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2]).cWICKED());
        assertTrue(banner, banner.indexOf("Won by") > 0 || banner.indexOf(Game.texts[158]) > 0);
        // the result goes on to the last innings' card
        waitMenu(2);
        assertSidesOfCards(m);
    }
}
