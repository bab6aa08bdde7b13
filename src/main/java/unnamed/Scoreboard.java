package unnamed;

// The two players (sides) of the match for the scoreboard. A side named here is that team in the match: its squad
// (the team table's side, Game.teamData.teams[slot]) and, for the CPU's side, its number (Game.setCpuSide),
// which the cards, banners and awards read.
public class Scoreboard {
    public int[] players = {-1, -1};

    public void setPlayer(int slot, int id) {
        // A slot outside 0-1 is ignored. Only slot 1 with an id of 0 or more sets the CPU side.
        if (slot >= 0 && slot < players.length) {
            players[slot] = id;
            Game.teamData.setChoice(slot, id);
            if (slot == 1 && id >= 0) {
                Game.setCpuSide(id);
            }
        }
    }
}
