package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class GameData {
    public int activePlayerIndex;
    public int activeRow;
    public boolean aiming;
    public int awardPlayer;
    public int awardTeam;
    public int awayClass;
    public int awayTeam;
    public boolean ballLive;
    public ScoreSheet battingCard;
    public int cachedAimX;
    public int cachedAimY;
    public int cachedEndX;
    public int cachedEndY;
    public int cachedStartX;
    public int cachedStartY;
    public int cachedTargetX;
    public int cachedTargetY;
    public ScoreSheet db;
    public int eighthSetting;
    public int fifthSetting;
    public int firstSetting;
    public int fourthSetting;
    public int grid;
    public int homeClass;
    public int homeTeam;
    public ScoreSheet match;
    public ScoreSheet roster;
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
    public GameData() {}
    public GameData(GameplayScreen a0) {}
    public void assignPlayers(int a0, int a1) {}
    public int orderLength() { return 0; }
    public void prepare(int a0, int a1, int a2) {}
    public void recordBall(int a0, int a1, int a2, int a3) {}
    public void refreshLineup(int a0, int a1, int a2) {}
    public void reset() {}
    public void restart(int a0, int a1, int a2, int a3) {}
    public void updateDisplayedPlayers(int a0, int a1, int a2) {}
    public void updatePads(int a0, int a1, int a2, int a3) {}
    public void updateSummary(int a0, int a1, int a2) {}
}
