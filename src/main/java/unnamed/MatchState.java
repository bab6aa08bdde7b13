package unnamed;

// TODO #7: members that only let the build compile; the issue on match rules and scorecards gives them their behaviour.
public class MatchState {
    public PointList anim;
    public int awayTeam;
    public boolean ballLive;
    public int ballResult;
    public int ballsPerOver;
    public PointList batsmanAnim;
    public int battingSide;
    public int battingTeam;
    public boolean bowlPrompt;
    public boolean bowlerChanged;
    public int bowlerIndex;
    public int bowlingSide;
    public int bowlingTeam;
    public boolean bunt;
    public int buttons;
    public boolean canRun;
    public boolean catchTaken;
    public int countA;
    public int countB;
    public int countC;
    public boolean cueLocked;
    public boolean cueRaised;
    public int current;
    public int currentBowler;
    public int currentBreak;
    public int currentPlayer;
    public int difficulty;
    public boolean down;
    public int dpad;
    public Fixture[] entries;
    public PointList field;
    public int firstPlayer;
    public int firstSide;
    public int firstTeam;
    public int flags;
    public boolean hasRunner;
    public boolean hit;
    public int homeTeam;
    public int inning;
    public boolean[] inningsComplete;
    public int inningsIndex;
    public int inningsNumber;
    public boolean isRemote;
    public int kind;
    public int lastIndex;
    public boolean locked;
    public int mode;
    public int nonStrikerIndex;
    public int opponent;
    public int opponentFrames;
    public int opponentKind;
    public int otherPlayer;
    public int outcome;
    public int oversBowled;
    public int padA;
    public int padB;
    public int padC;
    public boolean pauseAllowed;
    public boolean pendingReplay;
    public int phase;
    public int playerFrames;
    public int playerIndex;
    public PlayerInfo[] players;
    public int progress;
    public boolean refreshNeeded;
    public int replayCount;
    public boolean restartConfirmed;
    public boolean restartPending;
    public boolean resumed;
    public boolean runPrompt;
    public int runSpeed;
    public int scale;
    public int secondPlayer;
    public int secondSide;
    public int secondTeam;
    public boolean shotPrompt;
    public boolean showTip;
    public boolean skipSetup;
    public int stage;
    public int status;
    public boolean steal;
    public int strikerIndex;
    public int teamIndex;
    public PlayerInfo[] teams;
    public int totalBalls;
    public int totalRuns;
    public int totalWickets;
    public boolean trackLocked;
    public boolean up;
    public void answer(int a0) {}
    public int ballsInOver() { return 0; }
    public void beginRestart() {}
    public int carriedRuns() { return 0; }
    public void clearAll() {}
    public void close() {}
    public void commitBall() {}
    public int creditCount() { return 0; }
    public void endRestart() {}
    public int getBalls() { return 0; }
    public int getInningsRuns(int a0) { return 0; }
    public byte[] getMessage(int a0) { return null; }
    public int getOtherRuns() { return 0; }
    public int getOvers() { return 0; }
    public int getRuns() { return 0; }
    public int getTotal() { return 0; }
    public int getWickets() { return 0; }
    public boolean hasAnswer() { return false; }
    public boolean hasFlag(int a0) { return false; }
    public boolean hasResult(short a0) { return false; }
    public int inningsOf(int a0) { return 0; }
    public int inningsRuns(int a0) { return 0; }
    public boolean isDown(int a0) { return false; }
    public boolean isFinished() { return false; }
    public boolean isGameOver() { return false; }
    public boolean isKeyHeld(int a0) { return false; }
    public boolean isMatchOver() { return false; }
    public boolean isScrolling() { return false; }
    public boolean isState(short a0) { return false; }
    public byte[] nextMessage(int a0) { return null; }
    public int opponentRuns() { return 0; }
    public int overNumber() { return 0; }
    public int overs() { return 0; }
    public int pendingCount() { return 0; }
    public int pendingScore() { return 0; }
    public void reset() {}
    public void resolve() {}
    public void restore() {}
    public int runs() { return 0; }
    public int scoreOf(int a0) { return 0; }
    public int scoredRuns() { return 0; }
    public int selectedIndex() { return 0; }
    public void setBowler(int a0) {}
    public void setElapsed(long a0) {}
    public void setFirst(int a0) {}
    public void setFirstControl(int a0) {}
    public void setPhase(int a0) {}
    public void setSecond(int a0) {}
    public void setSecondControl(int a0) {}
    public int targetRuns() { return 0; }
    public int totalRuns() { return 0; }
    public boolean tryAdvance(short a0) { return false; }
    public void update(long a0) {}
    public int wickets() { return 0; }
    public int wicketsDown() { return 0; }
}
