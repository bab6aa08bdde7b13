package unnamed;

// TODO #6: members that only let the build compile; the issue on storage gives them their behaviour.
public class Flags {
    public static boolean trackA;
    public static boolean trackB;
    public static boolean trackC;
    public static boolean trackD;
    // Start-up step 1: makes the game's one sound player, under each of its names (NAMES.md 2a), and hands it back for Display2.audio.
    public static SoundPlayer load() {
        SoundPlayer p = Game.audio != null ? Game.audio : new SoundPlayer();
        Game.sound = p;
        Game.soundPlayer = p;
        Game.music = p;
        Game.audio = p;
        return p;
    }
}
