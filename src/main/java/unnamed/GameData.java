package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// The board: the scorecards of the innings (striker, non-striker, bowler, batsmen, bowlers, extras), the line-ups,
// the star players and the player of the match. GameCore's MatchState decides each ball; the board writes it down.
public class GameData {
    /**
     * The board made last; MatchState writes each innings and ball to the board through this
     * field.
     */
    static GameData current;

    public int activePlayerIndex = -1;
    public int activeRow = -1;
    public boolean aiming;
    public int awardPlayer = -1;
    public int awardTeam = -1;
    public int playerOfSeries;
    public int playerOfSeriesTeam;
    public boolean ballLive;
    public int cachedAimX;
    public int cachedAimY;
    public int cachedEndX;
    public int cachedEndY;
    public int cachedStartX;
    public int cachedStartY;
    public int cachedTargetX;
    public int cachedTargetY;
    public int eighthSetting;
    public int fifthSetting;
    public int firstSetting;
    public int fourthSetting;
    public int grid;
    public int playerOfMatch;
    public int playerOfMatchTeam;
    public ScoreSheet scorecard;
    public int secondSetting;
    public int seventhSetting;
    public int sixthSetting;
    public int starPlayerA;
    public int starPlayerB;
    public int starRunsA;
    public int starRunsB;
    public int starTeamA;
    public int starTeamB;
    public int starWicketsA;
    public int starWicketsB;
    public int thirdSetting;
    // the cards of the innings, in order; scorecard is the current one
    public ScoreSheet[] cards = new ScoreSheet[4];
    public int innings;
    // the totals of the last ball written down (updateSummary)
    public int summaryRuns;
    public int summaryWickets;
    public int summaryBalls;

    /**
     * The constructor registers this board as current before anything else runs. It keeps a Series
     * or Scoreboard that already exists, so a new board does not reset a series in progress.
     */
    public GameData() {
        current = this;
        use(new ScoreSheet());
        clearStars();
        if (Game.match == null) {
            Game.match = new Series();
        }
        if (Game.scoreboard == null) {
            Game.scoreboard = new Scoreboard();
        }
    }

    void use(ScoreSheet card) {
        scorecard = card;
    }

    void clearStars() {
        // -1 marks "no star" in every one of these fields.
        starTeamA = starTeamB = starPlayerA = starPlayerB = -1;
        starRunsA = starRunsB = starWicketsA = starWicketsB = -1;
        awardTeam = awardPlayer = -1;
    }

    static MatchState state() {
        return GameCore.match;
    }

    // The batting order of a side: the user's from the squad menu's order (Game.slotOrder), the CPU's as listed.
    public static int[] lineup(int team, int userTeam) {
        int[] order = new int[11];
        for (int i = 0; i < 11; i++) {
            order[i] = i;
            // Only the user's side follows slotOrder. A shorter or null slotOrder leaves the
            // remaining positions in listed order, so position i bats as player i.
            if (team == userTeam && Game.slotOrder != null && Game.slotOrder.length > i) {
                order[i] = Game.slotOrder[i];
            }
        }
        return order;
    }

    // MatchState starts innings idx: a fresh card with both line-ups.
    public void beginInnings(int idx, int battingTeam, int bowlingTeam, int userTeam) {
        // Innings 0 is a new match, so stars and all four cards are cleared and no card of the
        // last match is reused. For later innings, an existing card is begun again.
        if (idx == 0) {
            clearStars();
            for (int i = 0; i < cards.length; i++) {
                cards[i] = null;
            }
        }
        if (cards[idx] == null) {
            cards[idx] = new ScoreSheet();
        }
        innings = idx;
        cards[idx].begin(idx, battingTeam, bowlingTeam, lineup(battingTeam, userTeam), lineup(bowlingTeam, userTeam));
        use(cards[idx]);
        // The totals go back to zero so the first ball's differences are taken against zero and
        // not against the last innings.
        summaryRuns = summaryWickets = summaryBalls = 0;
        activePlayerIndex = -1;
        activeRow = -1;
    }

    // Striker, non-striker and bowler from the match state, and the names the play code shows (also after a declaration,
    // prompt 31).
    public void syncLineup(MatchState m) {
        if (m == null) {
            return;
        }
        refreshLineup(m.strikerIndex, m.nonStrikerIndex, m.bowlerIndex);
    }

    public void refreshLineup(int striker, int nonStriker, int bowler) {
        scorecard.setCrease(striker, nonStriker, bowler);
        MatchState m = state();
        if (m != null) {
            // The play code shows the players at the crease by playerId. It takes the id from the
            // card's batting and bowling positions.
            m.players[0].index = m.players[0].nameIndex = scorecard.batsmen[striker].playerId;
            m.players[1].index = m.players[1].nameIndex = scorecard.batsmen[nonStriker].playerId;
            m.bowlers[0].index = m.bowlers[0].nameIndex = scorecard.bowlers[bowler].playerId;
            // The loop runs over all of bowlerEntries (11), so the card's bowlers array must hold
            // at least that many entries.
            for (int i = 0; i < m.bowlerEntries.length; i++) {
                m.bowlerEntries[i].kind = scorecard.bowlers[i].playerId;
            }
        }
    }

    public int orderLength() {
        return scorecard.bowlingOrder.length;
    }

    // One ball: its flags and the innings totals after it; the runs, wickets and balls of the ball are the differences
    // from the totals of the ball before (updateSummary).
    public void recordBall(int result, int totalRuns, int totalWickets, int totalBalls) {
        // The ball is found by difference: totals of 40 then 45 give 5 runs. The ball is legal
        // only if the ball count grew.
        int runs = totalRuns - summaryRuns;
        boolean legal = totalBalls > summaryBalls;
        // If a wicket fell with no dismissal flag, BOWLED is assumed. If no wicket fell, the
        // dismissal flags are dropped. Either way, the card's wickets follow the totals.
        if (totalWickets > summaryWickets && (result & MatchState.OUT) == 0) {
            result |= MatchState.BOWLED;
        }
        if (totalWickets <= summaryWickets) {
            result &= ~MatchState.OUT;
        }
        int extra = 0;
        // A wide's runs are all extras. A no-ball gives 1 extra and the rest to the bat: 5 runs on
        // a no-ball are 4 to the batsman and 1 extra.
        if ((result & MatchState.WIDE) != 0) {
            extra = runs;
        } else if ((result & MatchState.NO_BALL) != 0) {
            extra = runs > 0 ? 1 : 0;
        }
        // This is the striker as the ball was faced. writeCard below reads scorecard.striker after
        // record.
        activePlayerIndex = scorecard.striker;
        scorecard.record(result, runs - extra, extra, legal);
        writeCard(scorecard.striker);
        // Stored last, so the next ball's differences are taken against this ball.
        summaryRuns = totalRuns;
        summaryWickets = totalWickets;
        summaryBalls = totalBalls;
    }

    // After the ball is committed: the totals it reached and the crease for the next ball.
    public void updateSummary(int totalRuns, int totalWickets, int totalBalls) {
        MatchState m = state();
        // Totals from a different innings are ignored unless an innings change is pending;
        // otherwise they would skew the next ball's differences.
        if (m != null && m.inningsIndex != innings && !m.pendingInnings) {
            return;
        }
        summaryRuns = totalRuns;
        summaryWickets = totalWickets;
        summaryBalls = totalBalls;
        syncLineup(m);
    }

    // Simulated ball (menus 27-29): striker, non-striker and bowler who played it; the runs come from the match state.
    public void recordSimulatedBall(int runs, int striker, int nonStriker, int bowler) {
        MatchState m = state();
        // Only a ball the match state has answered and not yet committed is written down.
        if (m == null || !m.answered) {
            return;
        }
        // The crease is set first so the ball is credited to the given striker and bowler.
        scorecard.setCrease(striker, nonStriker, bowler);
        recordBall(m.ballResult, m.totalRuns, m.totalWickets, m.totalBalls);
    }

    public void updateDisplayedPlayers(int striker, int nonStriker, int bowler) {
        MatchState m = state();
        if (m != null && m.inningsIndex == innings) {
            refreshLineup(striker, nonStriker, bowler);
        }
    }

    // The player card (menu 21, entry 0): the batsman of the last ball.
    void writeCard(int batter) {
        BatterRecord b = scorecard.batsmen[batter];
        PlayerInfo card = scorecard.entries[0];
        card.itemId = b.playerId;
        card.labelId = 207 + scorecard.battingTeam;
        card.kind = b.runs;
        card.valueA = b.balls;
        card.valueB = b.fours;
        card.valueC = b.sixes;
    }

    // The match is over: the player of the match (playerOfMatchTeam, playerOfMatch), from the winner's side if there is one:
    // a bowler with five wickets or more, otherwise the top scorer.
    public void matchOver(MatchState m) {
        // side is -1 on a draw, so players of both sides are considered.
        int side = m.result == MatchState.USER_WON ? m.userTeam : m.result == MatchState.CPU_WON ? m.cpuTeam : -1;
        // bestWkts starts at 4, so only five wickets or more make a bowler the pick. Since the
        // comparisons are strict, a tie keeps the first found. bestRuns starts at -1, so even a
        // batsman on 0 can be picked.
        int bestWkts = 4, bowler = -1, bowlerTeam = -1, bestRuns = -1, batter = -1, batterTeam = -1;
        for (int c = 0; c < cards.length; c++) {
            ScoreSheet s = cards[c];
            if (s == null) continue;
            for (int i = 0; i < s.bowlerCount; i++) {
                if ((side < 0 || s.bowlingTeam == side) && s.bowlers[i].wickets > bestWkts) {
                    bestWkts = s.bowlers[i].wickets;
                    bowler = s.bowlers[i].playerId;
                    bowlerTeam = s.bowlingTeam;
                }
            }
            for (int i = 0; i < s.batterCount; i++) {
                if ((side < 0 || s.battingTeam == side) && s.batsmen[i].runs > bestRuns) {
                    bestRuns = s.batsmen[i].runs;
                    batter = s.batsmen[i].playerId;
                    batterTeam = s.battingTeam;
                }
            }
        }
        // If no card has a player of the chosen side, playerOfMatch keeps its old value.
        if (bowler >= 0) {
            playerOfMatchTeam = bowlerTeam;
            playerOfMatch = bowler;
        } else if (batter >= 0) {
            playerOfMatchTeam = batterTeam;
            playerOfMatch = batter;
        }
    }

    // At the start of play: the match begins if the menus have not begun it (a scenario has no toss).
    public void assignPlayers(int battingSide, int bowlingSide) {
        MatchState m = state();
        if (m != null && !m.started) {
            m.start();
        }
    }

    // Entering play: display caches cleared; a finished (or never begun) match makes way for a new one; the series
    // is set up for the chosen format.
    public void reset() {
        aiming = false;
        ballLive = false;
        activeRow = -1;
        cachedAimX = cachedAimY = cachedEndX = cachedEndY = -1;
        cachedStartX = cachedStartY = cachedTargetX = cachedTargetY = -1;
        MatchState m = state();
        // A match in progress is kept, so play resumes at the same ball.
        if (m != null && (!m.started || m.isMatchOver())) {
            m.clearAll();
        }
        // Mode 1 is a series.
        if (Game.match != null && Game.mode == 1) {
            Game.match.prepare(Game.formatChoice);
        }
    }

    // Saving and restoring a saved match (Storage): the cards of the innings, the last totals written down, the stars
    // and the player of the match.
    public void write(DataOutputStream out) throws IOException {
        // 18 values. read takes them back in exactly this order, so both must change together.
        int[] v = {innings, summaryRuns, summaryWickets, summaryBalls, playerOfMatchTeam, playerOfMatch, playerOfSeriesTeam, playerOfSeries,
                starTeamA, starTeamB, starPlayerA, starPlayerB, starRunsA, starRunsB, starWicketsA, starWicketsB,
                awardTeam, awardPlayer};
        Series.writeInts(out, v);
        for (int i = 0; i < cards.length; i++) {
            // Each card is preceded by a flag telling whether it exists.
            out.writeBoolean(cards[i] != null);
            if (cards[i] != null) {
                cards[i].write(out);
            }
        }
    }

    public void read(DataInputStream in) throws IOException {
        int[] v = Series.readInts(in);
        int k = 0;
        innings = v[k++];
        summaryRuns = v[k++];
        summaryWickets = v[k++];
        summaryBalls = v[k++];
        playerOfMatchTeam = v[k++];
        playerOfMatch = v[k++];
        playerOfSeriesTeam = v[k++];
        playerOfSeries = v[k++];
        starTeamA = v[k++];
        starTeamB = v[k++];
        starPlayerA = v[k++];
        starPlayerB = v[k++];
        starRunsA = v[k++];
        starRunsB = v[k++];
        starWicketsA = v[k++];
        starWicketsB = v[k++];
        awardTeam = v[k++];
        awardPlayer = v[k++];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = null;
            if (in.readBoolean()) {
                cards[i] = new ScoreSheet();
                cards[i].read(in);
            }
        }
        // The current innings always gets a card, so scorecard is never left null after a restore.
        if (cards[innings] == null) {
            cards[innings] = new ScoreSheet();
        }
        use(cards[innings]);
        activePlayerIndex = -1;
        activeRow = -1;
    }
}
