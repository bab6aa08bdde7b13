package unnamed;

// Clears the wagon wheel's stored shots when a new over or innings starts.
public class MatchStats {
    public static void clear() {
        ScoreOverlay.clearPaths();
    }
}
