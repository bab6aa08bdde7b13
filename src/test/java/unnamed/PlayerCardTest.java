package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// A quick match whose second innings is played out: the player card after the last ball names the batting side's
// player at the card's place in the squad.
public class PlayerCardTest {

    @Test
    public void theLastBallsCardNamesAPlayerOfTheSideBattingSecond() {
        MenuWalk.toMatch();
        InGameMenuTest.skipIntro();
        InGameMenuTest.simulateToSecondInnings();
        // dot balls while the pause menu holds play, up to the innings' last ball, which is played by itself
        InGameMenuTest.pause();
        final MatchState m = GameCore.match;
        // Stops one ball short of the limit, so with 5 overs it stops at 29 balls and the game
        // plays the last ball itself.
        while (m.totalBalls < m.oversLimit * 6 - 1) {
            StorageTest.ball(m, MatchState.RUNS, 0);
        }
        InGameMenuTest.tapItem(27);
        while (!m.isMatchOver()) {
            // Balls plus runs times 100 changes when a ball or a run is added, so each pass waits
            // for one ball until the match is over.
            final int balls = m.totalBalls + m.totalRuns * 100;
            Phone.waitFor("the last ball", new Phone.Condition() {
                public boolean holds() {
                    return m.totalBalls + m.totalRuns * 100 != balls || m.isMatchOver();
                }
            });
        }
        InGameMenuTest.waitMenu(21);
        PlayerInfo card = GameplayScreen.board.scorecard.entries[0];
        assertEquals(207 + m.battingTeam, card.labelId);
        assertEquals(new String(Game.teamData.all[m.battingTeam].players[card.itemId].name),
                new String(GameplayScreen.listMenu.rowSlots[21].titleText));
    }
}
