package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
                // States 1 to 6 are play with no menu open.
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

    // the left soft key pauses a ball in play; a tap the game has not taken yet is waited for, as a second tap on
    // the open menu would choose its entry
    static void pause() {
        // At most 20 taps, each waited on for up to 60 × 50 ms = 3 s before it is tapped again.
        for (int i = 0; i < 20 && GameplayScreen.currentMenu != 0; i++) {
            waitPlay();
            Phone.tap(10, 310);
            for (int wait = 0; wait < 60 && GameplayScreen.currentMenu != 0; wait++) {
                Phone.sleep(50);
            }
        }
        waitMenu(0);
    }

    // taps the entry of the open menu that shows text id
    static void tapItem(int id) {
        ListMenu c = GameplayScreen.listMenu;
        int m = GameplayScreen.currentMenu;
        for (int i = 0; i < c.rowSlots[m].count; i++) {
            if (c.itemSlots[i].id == id) {
                // The tap lands 20 right of and 5 below the entry's position, inside the entry.
                Phone.tap(c.itemPositions[i].x + 20, c.itemPositions[i].y + 5);
                return;
            }
        }
        // This fails with the id and the menu when the entry isn't listed.
        assertTrue("no entry " + id + " in menu " + m, false);
    }

    // The user bowls (GameCore.state 1): state 1 draws its buttons and waits; four taps on key 6 aim to the leg side,
    // fire lets the bowler run in, a tap stops each meter, and the ball is bowled down the leg side.
    static void aimToLeg() {
        final GameCore core = GameplayScreen.game;
        final int x = GameplayScreen.downKeyX + 25, y = GameplayScreen.keyRowY + 28;
        Phone.waitFor("the aim buttons", new Phone.Condition() {
            public boolean holds() {
                // The down key drawn in grey at this pixel shows the aim buttons are up.
                return GameplayScreen.state == 1 && Phone.pixel(x, y) == 0x909090;
            }
        });
        // the bowler waits at his mark while the user takes his time
        Phone.sleep(1500);
        for (int i = 0; i < 4; i++) {
            Phone.tap(x, y);
        }
        // Each tap moves the aim 3: four taps give -12.
        assertEquals(-12, core.target.getAngle());
        Phone.tap(GameplayScreen.selectKeyX + 25, y);
        Phone.sleep(500);
        assertTrue(GameplayScreen.state > 1);
        // States 3 and 4 are the two meters, and one tap stops each.
        for (int i = 3; i <= 4; i++) {
            final int state = i;
            Phone.waitFor("meter " + state, new Phone.Condition() {
                public boolean holds() {
                    return GameplayScreen.state == state;
                }
            });
            Phone.tap(GameplayScreen.selectKeyX + 25, y);
        }
        Phone.waitFor("the delivery", new Phone.Condition() {
            public boolean holds() {
                return core.play >= GameCore.RUN_UP;
            }
        });
        // A negative line is down the leg side.
        assertTrue("line " + core.line, core.line < 0);
    }

    // the cards and the bowler card take the batting side's players and the bowling side's by GameCore.state
    static void assertSidesOfCards(MatchState m) {
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        int state = GameplayScreen.game.state;
        assertSame(Game.teamData.all[m.battingTeam], Game.teamData.teams[screen.engine.teamIndex(2, state)]);
        assertSame(Game.teamData.all[m.bowlingTeam], Game.teamData.teams[screen.engine.teamIndex(1, state)]);
    }

    // FIELD SET (pause menu while the user bowls): the right arrow's area shows the next set, SELECT keeps it for
    // the label (CURRENT FIELD SET) and the fielders
    static void chooseFieldSet() {
        pause();
        // the menu lists FIELD SET before the ball is bowled (states 1-4): paused later, resume and pause again
        while (GameplayScreen.state > 4) {
            tapItem(27);
            pause();
        }
        tapItem(89);
        waitMenu(5);
        BaseScreen s = GameCanvas.getInstance().sceneManager.scenes[2];
        for (int i = 0; i < s.areaCount; i++) {
            // areas holds 5 ints per area: x, y, width, height and id. The tap goes to the centre,
            // x + width / 2 and y + height / 2.
            if (s.areas[i * 5 + 4] == 5) {
                Phone.tap(s.areas[i * 5] + s.areas[i * 5 + 2] / 2, s.areas[i * 5 + 1] + s.areas[i * 5 + 3] / 2);
            }
        }
        Phone.sleep(300);
        ListMenu c = GameplayScreen.listMenu;
        // Set names sit at 241 + index in Game.strings, so the entry's id minus 241 is the set.
        int set = c.itemSlots[c.rowSlots[5].cursor].id - 241;
        assertEquals(4, set);
        Phone.tap(10, 310);
        waitMenu(0);
        assertEquals("DEFENSIVE", Game.strings[241 + GameCore.fieldSetIndex]);
        for (int i = 0; i < 9; i++) {
            // Each of the 9 fielders stands at the polar point of the set's angle and distance.
            assertEquals(GameCore.polarY(FieldSetup.ANGLES[set][i], FieldSetup.DISTANCES[set][i]), GameplayScreen.game.fielderY[i]);
        }
        tapItem(27);
    }

    // taps the first option and waits for the menu to show it as now
    static void toggle(final int now) {
        // The two option ids add up to 47 (23 and 24), so the entry showing now's partner is
        // tapped: now 23 taps 24.
        tapItem(47 - now);
        Phone.waitFor("option " + now, new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.listMenu.itemSlots[0].id == now;
            }
        });
    }

    static void simulateInnings() {
        // The field set is only chosen while the user bowls.
        if (GameplayScreen.game.getState() == 1) {
            chooseFieldSet();
        }
        pause();
        tapItem(110);
        waitMenu(26);
        tapItem(174);
    }

    // the first innings simulated, the save prompt's NO, the three cards and the second innings' intro
    static void simulateToSecondInnings() {
        simulateInnings();
        waitMenu(20);
        // Back answers NO to the save prompt.
        MenuWalk.back();
        for (int card = 2; card <= 4; card++) {
            waitMenu(card);
            Phone.tap(10, 310);
        }
        skipIntro();
    }

    @Test
    public void pauseMenusSimulateAndSavePromptLeadToTheResult() {
        MenuWalk.toMatch();
        skipIntro();
        MatchState m = GameCore.match;
        int firstBatting = m.battingTeam;
        boolean userBowlsFirst = GameplayScreen.game.state == 1;
        if (userBowlsFirst) {
            aimToLeg();
        }

        pause();
        tapItem(85);
        waitMenu(8);
        // as after the about screen's cheat: the wagon wheel opened from the scorecards still goes back to them
        GameplayScreen.altLayout = true;
        tapItem(248);
        waitMenu(23);
        MenuWalk.back();
        waitMenu(8);
        tapItem(31);
        waitMenu(2);
        // the first batsman's runs (orange) end just left of his balls, whatever clip an earlier call (here the
        // speedometer's, 55 wide) left on the font
        Rect speedometer = new Rect();
        // The 55-wide clip is left on the font, so a later draw that keeps it would cut the runs
        // off.
        speedometer.set(120, 300, 55, 19);
        Game.setFontClip(Game.font, speedometer);
        final GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        // "(444)" sets the width of the balls column measured from the right edge.
        final int ballsX = Game.screenWidth - (Game.font.stringWidth("(444)".getBytes(), ListMenu.bodyFontStyle) - 6) - 12;
        Phone.waitFor("runs next to the balls", new Phone.Condition() {
            public boolean holds() {
                int[] px = new int[10 * 15];
                // This reads a 10 × 15 block just left of the balls column, on the list's first
                // row.
                Game.graphics.buffer.getRGB(px, 0, 10, ballsX - 12, screen.listTop, 10, 15);
                for (int i = 0; i < px.length; i++) {
                    // Orange here means red above 200, green between 100 and 180, and blue below
                    // 90.
                    if ((px[i] >> 16 & 0xFF) > 200 && (px[i] >> 8 & 0xFF) > 100 && (px[i] >> 8 & 0xFF) < 180 && (px[i] & 0xFF) < 90) {
                        return true;
                    }
                }
                return false;
            }
        });
        MenuWalk.back();
        waitMenu(8);
        MenuWalk.back();
        waitMenu(0);
        // OPTIONS: SOUND (23 on, 24 off) toggled twice is back as it was, in the entry and for GameMenu
        tapItem(74);
        waitMenu(6);
        int sound = GameplayScreen.listMenu.itemSlots[0].id;
        toggle(47 - sound);
        // After the first toggle the option is the other one: if sound was 24 it is now 23, so
        // sound is on.
        assertEquals(sound == 24, Options2.soundEnabled);
        toggle(sound);
        assertEquals(sound == 23, Options2.soundEnabled);
        MenuWalk.back();
        waitMenu(0);
        tapItem(27);
        waitPlay();
        assertEquals("resume goes on with the same match", firstBatting, m.battingTeam);
        assertEquals(0, m.inningsIndex);
        // REPLAY asks (prompt 30) and yes bowls the ball again from where it began
        pause();
        tapItem(178);
        waitMenu(30);
        Phone.tap(10, 310);
        // the ball is put back when the next delivery begins, which may come after play shows again
        final MatchState replayed = m;
        Phone.waitFor("the replay", new Phone.Condition() {
            public boolean holds() {
                return replayed.replayCount == 2;
            }
        });
        waitPlay();

        simulateInnings();
        waitMenu(20);
        assertTrue(m.hasFlag(MatchState.INNINGS_OVER));
        // The innings ends at 5 overs or at 10 wickets.
        assertTrue(m.getOvers() == 5 || m.getWickets() == 10);
        ScoreSheet card = GameplayScreen.board.scorecard;
        MatchStateTest.assertCardAddsUp(m.getRuns(), card);
        for (int i = 0; i < card.bowlerCount; i++) {
            // In a 5-over match each bowler is held to one over.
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
        assertTrue(Game.storage.hasSave(0));
        assertSidesOfCards(m);
        Phone.tap(10, 310);
        waitMenu(3);
        Phone.tap(10, 310);
        waitMenu(4);
        Phone.tap(10, 310);
        skipIntro();
        assertEquals(1, m.inningsIndex);
        // The chase needs one run more than the first innings.
        assertEquals(m.opponentRuns() + 1, m.target);
        if (!userBowlsFirst) {
            aimToLeg();
        }

        simulateInnings();
        Phone.waitFor("the result", new Phone.Condition() {
            public boolean holds() {
                return GameCore.match.isMatchOver() && GameplayScreen.state == 8;
            }
        });
        String banner = new String(((GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2]).buildBannerText());
        assertTrue(banner, banner.indexOf("Won by") > 0 || banner.indexOf(Game.strings[158]) > 0);
        // the result goes on to the last innings' card; the match is over, so Continue no longer offers it
        waitMenu(2);
        assertSidesOfCards(m);
        // The save is gone once the match is over.
        assertFalse(Game.storage.hasSave(0));
    }
}
