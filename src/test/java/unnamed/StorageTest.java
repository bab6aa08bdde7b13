package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each job of the storage as a round trip: written through the game's calls, the memory cleared, and read back through
// the start-up call (Flags.load) and Continue (prepareSolo) from MicroEmulator's RecordStores.
public class StorageTest {

    @Before
    public void boot() {
        Phone.bootLoaded();
        // The stores are wiped both before and after each test, so none starts with another's
        // records.
        wipe();
    }

    @After
    public void wipe() {
        Storage.delete(Storage.SETTINGS);
        Storage.delete(Storage.RESULTS);
        for (int i = 0; i < Storage.SLOTS; i++) {
            Storage.delete(Storage.MATCH + i);
        }
    }

    // A restart of the game as far as storage goes: what was in memory is gone, start-up step 1 reads the stores.
    static void restart() {
        // Nulling the storage and the saved flags makes Flags.load build them again from the
        // stores alone.
        Storage.instance = null;
        Game.storage = null;
        Flags.quickMatchSaved = Flags.seriesFormat0Saved = Flags.seriesFormat1Saved = Flags.seriesFormat2Saved = false;
        Flags.load();
    }

    @Test
    public void settingsChangedInSettingsAreAsTheyWere() {
        // Settings menu: music off, vibration off (GameMenu onItemSelected 5)
        Game.musicOption = 26;
        GameCanvas.vibrationOn = false;
        Game.vibrationOption = 56;
        Game.storage.saveSettings();
        // Zeroed so that the values checked after the restart can only come from the store.
        Game.musicOption = Game.musicLabel = Game.vibrationOption = Game.vibrationLabel = 0;
        GameCanvas.vibrationOn = true;
        restart();
        assertEquals(26, Game.musicOption);
        assertEquals(26, Game.musicLabel);
        assertEquals(56, Game.vibrationOption);
        assertEquals(56, Game.vibrationLabel);
        assertFalse(GameCanvas.vibrationOn);
        // the in-game options turn music back on
        Game.musicLabel = 25;
        Game.storage.saveSettings();
        restart();
        assertEquals(25, Game.musicOption);
    }

    @Test
    public void aPassedScenarioLeavesTheNextOneOpen() {
        Options.level = 4;
        Options.unlockedLevel = 4;
        // as GameplayScreen does when scenario 5 (level 4) is passed
        Options.unlockedLevel = (byte) (Options.level + 1);
        Options.level++;
        Game.storage.saveSettings();
        Options.level = Options.unlockedLevel = 0;
        Options.levelCount = Options.selectedIndex = 0;
        restart();
        assertEquals(5, Options.unlockedLevel);
        // On load, levelCount and selectedIndex follow the unlocked level.
        assertEquals(5, Options.levelCount);
        assertEquals(5, Options.selectedIndex);
        Game.storage.prepare();
        assertEquals(5, Options.level);
    }

    static void ball(MatchState m, int flags, int runs) {
        // The board records the ball with the totals from before commitBall and the summary with
        // those after, and reset then readies the next ball.
        m.applyBall(flags, runs);
        GameplayScreen.board.recordBall(m.ballResult, m.totalRuns, m.totalWickets, m.totalBalls);
        m.commitBall();
        GameplayScreen.board.updateSummary(m.totalRuns, m.totalWickets, m.totalBalls);
        m.reset();
    }

    // A quick match saved at the save prompt after an over, the game restarted, and Continue: all by tapping.
    @Test
    public void aQuickMatchSavedAtThePromptGoesOnAfterARestartAndNewWipesIt() {
        MenuWalk.toMatch();
        MenuWalk.waitMatch(-1, 1);
        // the prompt as an over's end shows it (GameLoopUpdater.update, state 8), which pauses play; then the balls of the over as
        // GameLoopUpdater records them
        MatchState m = GameCore.match;
        GameplayScreen screen = (GameplayScreen) GameCanvas.getInstance().sceneManager.scenes[2];
        // The prompt pauses play first, so only the balls below reach the score.
        screen.showScreen(20, true);
        // Seven dot balls with one single among them, then a four and a wicket: 9 balls, 5 runs
        // and 1 wicket, read back as 1 over and 3 balls.
        for (int i = 0; i < 7; i++) {
            ball(m, MatchState.RUNS, i == 2 ? 1 : 0);
        }
        ball(m, MatchState.FOUR, 4);
        ball(m, MatchState.BOWLED, 0);
        int striker = m.strikerIndex, nonStriker = m.nonStrikerIndex, bowler = m.bowlerIndex, first = m.battingTeam;
        int strikerRuns = GameplayScreen.board.scorecard.batsmen[nonStriker].runs;
        Phone.tap(10, 310);
        // "Match saved." moves on by itself (to play, or to the bowler choice when the user bowls)
        Phone.waitFor("the prompt to move on", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu != 20;
            }
        });

        // Memory and the board are cleared before the restart, so Continue's score can only come
        // from the save.
        m.clearAll();
        GameplayScreen.board.beginInnings(0, 1, 0, 1);
        restart();
        screen.showScreen(10, true);
        MenuWalk.waitMenu(0);
        MenuWalk.tapRow(1);
        MenuWalk.waitMenu(6);
        MenuWalk.tapRow(0);
        // play again, or first the bowler's choice when the user's side bowls
        Phone.waitFor("the match again", new Phone.Condition() {
            public boolean holds() {
                return GameplayScreen.currentMenu == 1 || GameplayScreen.currentMenu == -1 && GameplayScreen.state == 1;
            }
        });
        assertEquals(5, m.getRuns());
        assertEquals(1, m.getWickets());
        assertEquals(1, m.getOvers());
        assertEquals(3, m.getBalls());
        assertEquals(striker, m.strikerIndex);
        assertEquals(nonStriker, m.nonStrikerIndex);
        assertEquals(bowler, m.bowlerIndex);
        assertEquals(first, m.battingTeam);
        assertEquals(strikerRuns, GameplayScreen.board.scorecard.batsmen[nonStriker].runs);
        assertEquals(5, GameplayScreen.board.scorecard.runs);

        // New, overwrite Yes
        screen.showScreen(10, true);
        MenuWalk.waitMenu(0);
        MenuWalk.tapRow(1);
        MenuWalk.newMatch();
        // newMatch picks New and confirms the overwrite, which deletes the quick match's slot 0.
        restart();
        assertFalse(Game.storage.hasSave(0));
    }

    @Test
    public void eachSeriesFormatHasItsSlotAndResultsAreCounted() {
        Game.mode = 1;
        Game.formatChoice = 2;
        MatchState m = GameCore.match;
        m.configure(1, 2, 5);
        m.begin(0, 1, 0);
        ball(m, MatchState.RUNS, 2);
        // With formatChoice 2 the save is found by hasSave(1), and with formatChoice 0 it is not,
        // so each format has its own slot.
        Game.storage.beginVersus(0, m, Game.connection);
        Game.storage.commit();
        restart();
        assertTrue(Game.storage.hasSave(1));
        Game.formatChoice = 0;
        assertFalse(Game.storage.hasSave(1));
        assertEquals(1, Game.connection.remotePlayerId());
        Game.storage.recordResult(0, 1, 2);
        restart();
        assertEquals(1, Game.storage.results()[2]);
        // the last fixture of a series is over: the series is not continued
        Game.formatChoice = 2;
        // Two fixtures recorded end a two-match series, after which recordResult drops the saved
        // series.
        Game.match.reset(2);
        Game.match.record(2);
        Game.match.record(0);
        Game.storage.recordResult(0, 1, 0);
        restart();
        assertFalse(Game.storage.hasSave(1));
    }
}
