package unnamed;

// The CPU bowler's stops on the two meters: lineStop the line step (0..steps), speedStop the speed step (0..frames-1).
public class PitchLimits {
    public int lineStop;
    public int speedStop;

    public void pick(int steps, int frames) {
        // Negative steps count as 0 and frames under 1 as 1, so each range holds at least one
        // value.
        lineStop = Game.randomRange(0, (steps < 0 ? 0 : steps) + 1);
        speedStop = Game.randomRange(0, frames < 1 ? 1 : frames);
    }
}
