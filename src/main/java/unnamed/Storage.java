package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

// What the game keeps between runs, in MIDP RecordStores: the settings and scenario progress, one saved match per slot
// (0 quick match, 1-3 series formats 0-2) and the match results. One object, Game.storage (Flags.load hands it out at
// start-up step 1).
public class Storage {
    static final String SETTINGS = "cricket-settings";
    static final String RESULTS = "cricket-results";
    /**
     * Each slot has its own store, named MATCH plus the slot number: slot 2 is "cricket-match2".
     */
    static final String MATCH = "cricket-match";
    /**
     * Settings and match records both start with this number. A record with any other number is
     * ignored: load keeps the defaults and decode returns false.
     */
    static final int VERSION = 1;
    static final int SLOTS = 4;

    static Storage instance;

    // the settings as last saved or loaded: the option labels (strings ids) and the assist control
    int sound = 24, music = 25, vibration = 55;
    boolean assist;
    // what the next commit() does: write pendingData to pendingSlot, or wipe that slot when pendingData is null
    int pendingSlot = -1;
    byte[] pendingData;

    public static Storage get() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    // ---- records: each store holds one record, id 1 ----

    static byte[] read(String name) {
        RecordStore rs = null;
        try {
            // false means a missing store is not created. Opening it throws, and the read gives
            // null.
            rs = RecordStore.openRecordStore(name, false);
            // The first record added to a store gets id 1, and write adds only when the store is
            // empty, so id 1 is the one record.
            return rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
        } catch (Throwable e) {
            return null;
        } finally {
            // The store is closed on every path, including after the return.
            close(rs);
        }
    }

    static boolean write(String name, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            // Replacing record 1 rather than adding keeps the store at a single record.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            return true;
        } catch (Throwable e) {
            System.out.println("storage: cannot write " + name + ": " + e);
            // false reaches commit, which clears the slot's flag.
            return false;
        } finally {
            close(rs);
        }
    }

    static void delete(String name) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (Throwable e) {
            // there was none
        }
    }

    static void close(RecordStore rs) {
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Throwable e) {
            // closed already
        }
    }

    // ---- settings and scenario progress ----

    // Start-up (Flags.load): the stored settings, scenario progress and which slots hold a saved match.
    public void load() {
        byte[] data = read(SETTINGS);
        if (data != null) {
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                // A record with another version changes nothing, but showSettings still runs.
                if (in.readInt() == VERSION) {
                    sound = in.readInt();
                    music = in.readInt();
                    vibration = in.readInt();
                    assist = in.readBoolean();
                    Options.level = in.readByte();
                    Options.unlockedLevel = in.readByte();
                    Options.allCleared = in.readBoolean();
                    Options2.soundOn = sound == 23;
                    GameCanvas.vibrationOn = vibration == 55;
                    GameplayScreen.battingAssist = assist;
                }
            } catch (Exception e) {
                // a damaged record: the defaults stay
            }
        } else {
            // Without a record, the labels follow the current flags and music keeps its default.
            sound = Options2.soundOn ? 23 : 24;
            vibration = GameCanvas.vibrationOn ? 55 : 56;
        }
        showSettings();
        // A slot's flag says only that its record exists, not that it decodes.
        for (int slot = 0; slot < SLOTS; slot++) {
            setSaved(slot, read(MATCH + slot) != null);
        }
    }

    // A setting or the scenario progress changed (settings menu, in-game options, scenario passed): store them all.
    public void saveSettings() {
        // the menus and the in-game options change different names of the same label: take the one that changed
        if (Game.musicOption != music && Game.musicOption != 0) {
            music = Game.musicOption;
        } else if (Game.musicLabel != music && Game.musicLabel != 0) {
            music = Game.musicLabel;
        }
        sound = Options2.soundOn ? 23 : 24;
        vibration = GameCanvas.vibrationOn ? 55 : 56;
        assist = GameplayScreen.battingAssist;
        showSettings();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(VERSION);
            out.writeInt(sound);
            out.writeInt(music);
            out.writeInt(vibration);
            out.writeBoolean(assist);
            out.writeByte(Options.level);
            out.writeByte(Options.unlockedLevel);
            out.writeBoolean(Options.allCleared);
        } catch (IOException e) {
            return;
        }
        // A failed write is ignored here; the settings in memory stay as they are.
        write(SETTINGS, bytes.toByteArray());
    }

    // Every name of each option label, and the open scenarios, from the settings.
    void showSettings() {
        Game.soundSetting = Game.soundLabel = Game.optionA = sound;
        Game.musicOption = Game.musicLabel = Game.optionB = music;
        Game.vibrationOption = Game.vibrationLabel = Game.optionC = vibration;
        Game.autoPlayOption = Game.autoPlayLabel = Game.optionD = assist ? 52 : 53;
        // unlockedLevel is capped at 19.
        if (Options.unlockedLevel > 19) {
            Options.unlockedLevel = 19;
        }
        // the scenario menu's names of the last open scenario; all cleared marks it passed too
        if (Options.levelCount < Options.unlockedLevel) {
            // levelCount and selectedIndex are only raised, never lowered.
            Options.levelCount = Options.unlockedLevel;
        }
        if (Options.selectedIndex < Options.levelCount) {
            Options.selectedIndex = Options.levelCount;
        }
        Options.markSelected = Options.allCleared;
    }

    // ---- saved matches ----

    // The slot of a mode (0 quick, 1 series in the format of Game.formatChoice); -1 for scenarios, which are not saved.
    static int slot(int mode, int format) {
        if (mode == 0) {
            return 0;
        }
        if (mode == 1) {
            // A format outside 0-2 uses slot 1. For example, mode 1 with format 2 uses slot 3.
            return 1 + (format < 0 || format > 2 ? 0 : format);
        }
        // For -1, commit does nothing and decode returns false.
        return -1;
    }

    // The flags of the slots: Flags' saved-match flags and AudioManager's played flags say a slot keeps a saved match.
    static boolean saved(int slot) {
        switch (slot) {
            case 0:
                return Flags.quickMatchSaved;
            case 1:
                return Flags.seriesFormat0Saved;
            case 2:
                return Flags.seriesFormat1Saved;
            case 3:
                return Flags.seriesFormat2Saved;
            default:
                return false;
        }
    }

    static void setSaved(int slot, boolean on) {
        switch (slot) {
            case 0:
                // Each slot sets its Flags flag and its AudioManager flag together.
                Flags.quickMatchSaved = AudioManager.soloPlayed = on;
                break;
            case 1:
                Flags.seriesFormat0Saved = AudioManager.subModeZeroPlayed = on;
                break;
            case 2:
                Flags.seriesFormat1Saved = AudioManager.subModeOnePlayed = on;
                break;
            case 3:
                Flags.seriesFormat2Saved = AudioManager.subModeTwoPlayed = on;
                break;
            default:
                break;
        }
        // versusPlayed is true while any series slot keeps a match.
        AudioManager.versusPlayed = Flags.seriesFormat0Saved || Flags.seriesFormat1Saved || Flags.seriesFormat2Saved;
    }

    // Continue / New (GameMenu): is there a saved match of this mode (in the series format chosen)?
    public boolean hasSave(int mode) {
        return saved(slot(mode, Game.formatChoice));
    }

    // The save prompt (GameplayScreen.startSession): the match is written at commit().
    public void beginSolo(int grid, MatchState match) {
        begin(0, match);
    }

    public void beginVersus(int grid, MatchState match, Connection opponent) {
        begin(slot(1, Game.formatChoice), match);
    }

    // (no match: the slot is wiped at commit)
    void begin(int slot, MatchState match) {
        pendingSlot = slot;
        pendingData = match == null ? null : encode(slot, match);
    }

    // Overwrite confirmed (GameMenu clears the slot's flag first) or the innings changes (GameplayScreen.restoreGame):
    // a slot whose flag is clear is wiped at commit(); one that keeps a saved match is left as saved.
    public void reload(int grid, MatchState match) {
        int slot = slot(Game.mode, Game.formatChoice);
        // A slot that still keeps a saved match gets -1, so commit leaves it untouched.
        pendingSlot = slot >= 0 && !saved(slot) ? slot : -1;
        pendingData = null;
    }

    // Does the write or wipe that begin or reload set up; at exit (GameMenu) too, for a write still pending. The stores
    // are closed after each use.
    public void commit() {
        int slot = pendingSlot;
        byte[] data = pendingData;
        // Pending work is cleared first, so a second commit does nothing.
        pendingSlot = -1;
        pendingData = null;
        if (slot < 0) {
            return;
        }
        if (data != null) {
            // The slot's flag follows whether the write succeeded.
            setSaved(slot, write(MATCH + slot, data));
        } else {
            delete(MATCH + slot);
            setSaved(slot, false);
        }
    }

    // Continue (GameplayScreen.commitGameState): the saved match of the slot into the match, the board and the series.
    public void prepareSolo(int grid, MatchState match) {
        decode(0, match);
    }

    // A slot that keeps a finished fixture (recordResult) goes on from the next one: it begins, the user's side batting.
    public void prepareVersus(int grid, MatchState match, Connection opponent) {
        // Only a decoded match that is already over is cleared and started again.
        if (decode(slot(1, Game.formatChoice), match) && match.isMatchOver()) {
            match.clearAll();
            match.start();
        }
    }

    // A saved match: the menus' choices (Game), the match state, the scorecards and, in a series, the series.
    static byte[] encode(int slot, MatchState match) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(VERSION);
            // The slot is stored so that decode restores a record only into the slot it came from.
            out.writeInt(slot);
            // gameValues writes 36 values, and setGameValues reads them back by the same places.
            Series.writeInts(out, gameValues());
            Series.writeInts(out, Game.slotOrder);
            match.write(out);
            GameData board = GameData.current;
            out.writeBoolean(board != null);
            if (board != null) {
                board.write(out);
            }
            // Only series slots (above 0) carry the series.
            out.writeBoolean(slot > 0 && Game.match != null);
            if (slot > 0 && Game.match != null) {
                Game.match.write(out);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static boolean decode(int slot, MatchState match) {
        return decode(slot >= 0 ? read(MATCH + slot) : null, slot, match);
    }

    // A match encoded above (a saved slot, or MatchState's copy of the ball being replayed) back in place.
    static boolean decode(byte[] data, int slot, MatchState match) {
        if (data == null || match == null) {
            return false;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            // A version or slot that does not match is refused before anything is read into the
            // game.
            if (in.readInt() != VERSION || in.readInt() != slot) {
                return false;
            }
            setGameValues(Series.readInts(in));
            Game.slotOrder = Series.readInts(in);
            match.read(in);
            if (in.readBoolean()) {
                if (GameData.current == null) {
                    new GameData();
                }
                GameData.current.read(in);
            }
            if (in.readBoolean()) {
                if (Game.match == null) {
                    Game.match = new Series();
                }
                Game.match.read(in);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // The menus' choices a saved match goes on with. A value has a place for each name it once had; the first is read.
    static int[] gameValues() {
        return new int[] {Game.mode, Game.formatChoice, Game.pl, Game.cpl, Game.userChoice, Game.cpuChoice, Game.playerTeam,
                Game.playerTwoId, Game.playerTeam, Game.secondPlayerId, Game.oversShown, Game.overs, Game.overs,
                Game.altOverLimit, Game.limit, Game.firstSide, Game.secondSide, Game.remainingCredits, Game.usedCredits,
                Game.selectedOption, Game.firstSetting, Game.secondSetting, Game.thirdSetting, Game.fourthSetting,
                Game.fifthSetting, Game.sixthSetting, Game.seventhSetting, Game.eighthSetting, Game.powerplayOvers,
                Game.powerplayOvers, Game.playerTeam, Game.cpuTeam, Game.playerTeam, Game.cpuTeam, Game.playerTeam, Game.cpuTeam};
    }

    /**
     * v needs at least 36 places. Each k++ skips a place that repeats an earlier name; place 8,
     * for example, repeats playerTeam.
     */
    static void setGameValues(int[] v) {
        int k = 0;
        Game.mode = v[k++];
        Game.formatChoice = v[k++];
        Game.pl = v[k++];
        Game.cpl = v[k++];
        Game.userChoice = v[k++];
        Game.cpuChoice = v[k++];
        Game.playerTeam = v[k++];
        Game.playerTwoId = v[k++];
        k++;
        Game.secondPlayerId = v[k++];
        Game.oversShown = v[k++];
        Game.overs = v[k++];
        k++;
        Game.altOverLimit = v[k++];
        Game.limit = v[k++];
        Game.firstSide = v[k++];
        Game.secondSide = v[k++];
        Game.remainingCredits = v[k++];
        Game.usedCredits = v[k++];
        // The stored option goes to both names.
        Game.selectedOption = GameCore.storedOption = v[k++];
        Game.firstSetting = v[k++];
        Game.secondSetting = v[k++];
        Game.thirdSetting = v[k++];
        Game.fourthSetting = v[k++];
        Game.fifthSetting = v[k++];
        Game.sixthSetting = v[k++];
        Game.seventhSetting = v[k++];
        Game.eighthSetting = v[k++];
        Game.powerplayOvers = v[k++];
        k++;
        k++;
        Game.cpuTeam = v[k++];
        k++;
        k++;
        k++;
        k++;
    }

    // ---- scenarios ----

    // A scenario starts (GameplayScreen): the chosen scenario is one that is open, played by the user's side against
    // the other (the scoreboard gives each side its squad and the CPU's its number) ...
    public void prepare() {
        Game.scoreboard.setPlayer(0, Game.pl);
        Game.scoreboard.setPlayer(1, Game.match.nextTeam());
        // The highest open scenario is the larger of levelCount and unlockedLevel.
        int open = Options.levelCount > Options.unlockedLevel ? Options.levelCount : Options.unlockedLevel;
        if (Options.level < 0) {
            Options.level = 0;
        }
        if (Options.level > open) {
            // The level is kept to 0 up to open, and never above 19; with open at 25 it becomes
            // 19.
            Options.level = (byte) (open > 19 ? 19 : open);
        }
    }

    // ... and its match begins afresh (MatchState.start reads Options.level), whatever match was in memory.
    public void open() {
        if (GameCore.match != null) {
            GameCore.match.clearAll();
        }
    }

    // ---- results ----

    // A match is over (GameplayScreen, series): result 0 the CPU won, 1 drawn, 2 the user won; counted per result.
    // The series' slot keeps the finished fixture with its result (MatchState.finish has recorded it in Game.match),
    // so that Continue goes on from the next fixture; once the series is over, its slot is wiped.
    public void recordResult(int firstPlayer, int secondPlayer, int result) {
        // A result outside 0-2 changes nothing, not even the series slot.
        if (result < 0 || result > 2) {
            return;
        }
        if (Game.mode == 1 && Game.match != null && GameCore.match != null) {
            // An unfinished series saves the match; a finished one passes null, which wipes the
            // slot at commit.
            begin(slot(1, Game.formatChoice), Game.match.allPlayed() ? null : GameCore.match);
            commit();
        }
        int[] counts = results();
        // The counts are read, one is added, and the whole record is written back.
        counts[result]++;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            Series.writeInts(new DataOutputStream(bytes), counts);
        } catch (IOException e) {
            return;
        }
        write(RESULTS, bytes.toByteArray());
    }

    // The results so far: matches lost, drawn and won.
    public int[] results() {
        byte[] data = read(RESULTS);
        try {
            int[] counts = data == null ? null : Series.readInts(new DataInputStream(new ByteArrayInputStream(data)));
            // A record that does not hold exactly three counts starts again from zero.
            if (counts != null && counts.length == 3) {
                return counts;
            }
        } catch (IOException e) {
            // a damaged record counts from nothing
        }
        return new int[3];
    }
}
