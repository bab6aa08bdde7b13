package unnamed;

// The two players (sides) of the match for the scoreboard.
public class Scoreboard {
    public int[] players = {-1, -1};

    public void setPlayer(int slot, int id) {
        if (slot >= 0 && slot < players.length) {
            players[slot] = id;
        }
    }
}
