package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Scenario 1 (8 to win from an over) walked by taps and lost; the end is left alone.
public class ScenarioTest {

    @Test
    public void aLostScenarioNamesTheSideThatWonAndEndsOnTheFailedScreenByItself() {
        MenuWalk.toMainMenu();
        MenuWalk.tapRow(2);
        MenuWalk.waitMenu(9);
        // the first tap chooses the scenario, the second starts it
        MenuWalk.tapRow(0);
        Phone.sleep(300);
        MenuWalk.tapRow(0);
        MenuWalk.waitMatch(17, -1);
        Phone.tap(10, 310);
        InGameMenuTest.skipIntro();
        // the user's side (India) chases against the other, each with its own squad
        assertSame(Game.teamData.all[0], Game.teamData.teams[0]);
        assertSame(Game.teamData.all[1], Game.teamData.teams[1]);
        assertEquals(1, Game.cpuTeam);

        // five dot balls while the pause menu holds play, as the game records them; the last is played by itself
        InGameMenuTest.pause();
        MatchState m = GameCore.match;
        for (int i = 0; i < 5; i++) {
            StorageTest.ball(m, MatchState.RUNS, 0);
        }
        InGameMenuTest.tapItem(27);
        InGameMenuTest.waitMenu(21);
        Phone.tap(10, 310);
        Phone.waitFor("the result", new Phone.Condition() {
            public boolean holds() {
                return GameCore.match.isMatchOver() && GameplayScreen.state == 8;
            }
        });
        assertTrue(m.hasResult(MatchState.CPU_WON));
        String banner = new String(((GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2]).buildBannerText());
        assertTrue(banner, banner.indexOf(Game.strings[222] + "\f\u0004= Won") > 0);
        // left alone, the banner goes on as a tap would: to the failed screen (retry or leave)
        InGameMenuTest.waitMenu(33);
    }
}
