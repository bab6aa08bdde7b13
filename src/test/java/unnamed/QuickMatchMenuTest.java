package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class QuickMatchMenuTest {

    @Test
    public void quickMatchSideSettingsSquadSwapAndStartReachTheGameplayScene() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(1);
        MenuWalk.newMatch();
        assertEquals(0, Game.mode);
        // The right half of the side menu: the user takes the second side and the CPU the first.
        Phone.tap(170, 150);
        MenuWalk.waitMenu(12);
        assertEquals(1, Game.userChoice);
        assertEquals(0, Game.cpuChoice);
        assertEquals(5, Game.oversChoice);
        // The overs row steps to the next value, from 5 to 10.
        MenuWalk.tapRow(0);
        Phone.sleep(300);
        assertEquals(10, Game.oversShown);
        boolean assist = GameplayScreen.battingAssist;
        MenuWalk.tapRow(1);
        Phone.sleep(300);
        assertEquals(!assist, GameplayScreen.battingAssist);

        // the team file: 12 teams of 16
        assertEquals(12, Game.teamData.all.length);
        // The user's side, choice 1, is in slot 0 of the match's teams.
        assertSame(Game.teamData.all[1], Game.teamData.teams[0]);
        assertEquals(16, Game.teamData.all[11].players.length);
        // a spinner's line meter swings over 2 steps fewer (teams.txt "I NAIR|512|2")
        assertEquals(2, Game.teamData.all[0].players[5].count);

        MenuWalk.tapRow(2);
        MenuWalk.waitMenu(15);
        // The names are taken before the swap, to check that they traded places after it.
        byte[] first = Game.teamData.teams[0].players[Game.slotOrder[0]].name;
        byte[] third = Game.teamData.teams[0].players[Game.slotOrder[2]].name;
        // Row 0, then the two taps at (145, 310), then row 2 swap the first and third places, and
        // both slotOrder and rosterOrder must show it.
        Phone.tap(120, MenuWalk.row(0));
        Phone.tap(145, 310);
        Phone.tap(145, 310);
        Phone.sleep(300);
        Phone.tap(120, MenuWalk.row(2));
        Phone.sleep(300);
        assertEquals(2, Game.slotOrder[0]);
        assertEquals(0, Game.slotOrder[2]);
        assertEquals(new String(third), new String(Game.teamData.teams[0].players[Game.rosterOrder[0]].name));
        assertEquals(new String(first), new String(Game.teamData.teams[0].players[Game.rosterOrder[2]].name));

        // The bottom-left button starts the match, and the wait is for scene 2.
        Phone.tap(10, 310);
        Phone.waitFor("the gameplay scene", new Phone.Condition() {
            public boolean holds() {
                return GameCanvas.getInstance().sceneManager.currentScene() == 2;
            }
        });
        assertEquals(0, Game.playMode);
        // Only the sum is checked: pl, playerTeam and controlOne together, less 2, make 1.
        assertEquals(1, Game.pl + Game.playerTeam + Game.controlOne - 2);
        assertEquals(0, Game.cpl + Game.cpuTeam);
        // These are the 10 overs picked on the overs row above.
        assertEquals(10, Game.overs);

        // the toss, won (the coin's draw made even for it): heads, then bowl, each tapped where it is drawn
        MenuWalk.winToss();
        assertEquals("heads", 0, GameplayScreen.listMenu.getRowCursor(15));
        // A won toss offers two areas, bat and bowl, while a lost one offers only NEXT.
        assertEquals("won: bat and bowl", 2, GameCanvas.getInstance().sceneManager.scenes[2].areaCount);
        MenuWalk.tossRow(1);
        MenuWalk.waitMatch(17, -1);
        // With the user bowling, the first side in control is the CPU's team.
        assertEquals("the user's side bowls first", Game.cpuTeam, Game.firstControl);
    }
}

// Walks the booted phone to the main menu and taps through GameMenu's screens (points on a 240x320 screen).
class MenuWalk {

    // a point in a visible row of the open menu's list, where ListMenu placed it: half a row (texSelected) below
    // its top, x 120 (inside every row; the squad's rows are texHighlight high, its touch area texHeader)
    static int row(int n) {
        ListMenu list = ((GameMenu) GameCanvas.getInstance().sceneManager.scenes[1]).menuStruct;
        return list.itemPositions[n].y + (ListMenu.texSelected.height >> 1);
    }

    static void toMainMenu() {
        Phone.boot();
        Phone.waitFor("the sound prompt", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 2;
            }
        });
        // taps again if the phone was too busy to take a tap
        while (SplashScreen.state == 2) {
            Phone.tap(230, 310);
            Phone.sleep(500);
        }
        Phone.waitFor("the title", new Phone.Condition() {
            public boolean holds() {
                return SplashScreen.state == 3;
            }
        });
        // (120, 30) takes the title's whole-screen area but no area of the main menu
        for (int i = 0; i < 20 && GameCanvas.getInstance().sceneManager.currentScene() != 1; i++) {
            Phone.tap(120, 30);
            Phone.sleep(500);
        }
        waitMenu(0);
    }

    // waits for a menu and for its list to finish sliding in (taps are ignored meanwhile)
    static void waitMenu(final int id) {
        Phone.waitFor("menu " + id, new Phone.Condition() {
            public boolean holds() {
                return GameCanvas.getInstance().sceneManager.currentScene() == 1 && GameMenu.currentMenu == id;
            }
        });
        // 900 ms covers the slide-in, since a tap sent sooner is ignored.
        Phone.sleep(900);
    }

    static void tapRow(int n) {
        Phone.tap(120, row(n));
    }

    // after quick match or a series format: a saved match first offers continue/new and the overwrite prompt
    static void newMatch() {
        Phone.waitFor("the side menu or continue/new", new Phone.Condition() {
            public boolean holds() {
                return GameMenu.currentMenu == 8 || GameMenu.currentMenu == 6;
            }
        });
        // With a save, New is on row 1, and the overwrite prompt (16) is confirmed by the
        // bottom-left button.
        if (GameMenu.currentMenu == 6) {
            waitMenu(6);
            tapRow(1);
            waitMenu(16);
            Phone.tap(10, 310);
        }
        waitMenu(8);
    }

    static void back() {
        Phone.tap(230, 310);
    }

    // waits for GameplayScreen's menu (-1 none) and state (-1 before play) and lets the screen settle
    static void waitMatch(final int menu, final int state) {
        Phone.waitFor("match menu " + menu + " state " + state, new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == menu && GameplayScreen.state == state;
            }
        });
        Phone.sleep(1500);
    }

    // taps the middle of the toss's (menu 15) or the bat/bowl choice's (16) row where GameplayScreen.drawToss
    // draws it: from the top of the list's bounds, the first row half a line down, the second past the middle
    static void tossRow(int n) {
        Rect r = GameplayScreen.listMenu.copyListBounds();
        int line = Game.font.height(ListMenu.bodyFontStyle);
        int y = n == 0 ? r.y + (line >> 1) : r.y + ((r.height + 15) >> 1) + (line >> 1) - 8;
        Phone.tap(120, y + (ListMenu.texHighlight.height >> 1));
    }

    // a quick match from the main menu through the toss to the match intro's PLAY
    static void toMatch() {
        toMainMenu();
        quickMatch();
    }

    static void quickMatch() {
        startQuickMatch();
        toss();
    }

    // main menu, quick match, the second side (Sri Lanka), its settings' START MATCH: up to the toss
    static void startQuickMatch() {
        waitMenu(0);
        tapRow(1);
        newMatch();
        Phone.tap(170, 150);
        waitMenu(12);
        tapRow(3);
    }

    // the toss (menu 15) won by heads, the coin's draw made even for it, up to the bat/bowl choice (16)
    static void winToss() {
        waitMatch(15, -1);
        java.util.Random random = Game.rng;
        // nextInt always returns 0 here, so the coin's draw is even and heads wins.
        Game.rng = new java.util.Random() {
            public int nextInt() {
                return 0;
            }
        };
        tossRow(0);
        waitMatch(16, -1);
        // The usual generator comes back once the choice is up, so later draws are random again.
        Game.rng = random;
    }

    // the toss (menu 15) through to the match intro's PLAY
    static void toss() {
        waitMatch(15, -1);
        tossRow(1);
        assertEquals("tails", 1, GameplayScreen.listMenu.getRowCursor(15));
        waitMatch(16, -1);
        Phone.sleep(1000);
        // won: bat by the first row; lost: the CPU's choice is shown with NEXT only
        if (GameCanvas.getInstance().sceneManager.scenes[2].areaCount == 1) {
            Phone.tap(10, 310);
        } else {
            tossRow(0);
            assertEquals("bat", 0, GameplayScreen.listMenu.getRowCursor(16));
        }
        waitMatch(17, -1);
        Phone.tap(10, 310);
    }
}
