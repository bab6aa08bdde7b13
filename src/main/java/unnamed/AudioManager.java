package unnamed;

// Flags of the saved matches, as GameplayScreen names them: soloPlayed the quick match's slot, subModeZero/One/TwoPlayed
// the series formats' slots (Storage.setSaved sets them with Flags' saved-match flags), versusPlayed any series slot;
// enabled is false while restoreGame resets the match and true once the save prompt saves it.
public class AudioManager {
    /**
     * Static, so one value for the whole program; each starts false until set.
     */
    public static boolean enabled;
    public static boolean soloPlayed;
    public static boolean subModeOnePlayed;
    public static boolean subModeTwoPlayed;
    public static boolean subModeZeroPlayed;
    public static boolean versusPlayed;
}
