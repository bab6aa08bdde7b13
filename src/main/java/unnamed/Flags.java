package unnamed;

// Start-up step 1 (load) and the saved-match flags of the quick match's slot and of the series formats 0-2's slots
// (each true while its slot keeps a saved match; GameMenu clears one before New wipes the slot).
public class Flags {
    public static boolean quickMatchSaved;
    public static boolean seriesFormat0Saved;
    public static boolean seriesFormat1Saved;
    public static boolean seriesFormat2Saved;
    // Start-up step 1: makes the game's one sound player, Game.sound, and hands it back.
    // Also the one Storage, the series opponent (Game.connection), and what was stored last run.
    public static SoundPlayer load() {
        // The sound player is made only once; later calls hand back the same one.
        if (Game.sound == null) {
            Game.sound = new SoundPlayer();
        }
        Game.storage = Storage.get();
        // The series opponent is also made only once.
        if (Game.connection == null) {
            Game.connection = new Connection();
        }
        // Any failure, errors included, is caught, so a failed load leaves the defaults in place.
        try {
            Game.storage.load();
        } catch (Throwable e) {
            // no RecordStore here: the defaults stay
        }
        return Game.sound;
    }
}
