package unnamed;

// The CPU bowler's stops on the two meters: limitA the line step (0..steps), limitB the speed step (0..frames-1).
public class PitchLimits {
    public int limitA;
    public int limitB;

    public void pick(int steps, int frames) {
        limitA = Game.randomRange(0, (steps < 0 ? 0 : steps) + 1);
        limitB = Game.randomRange(0, frames < 1 ? 1 : frames);
    }
}
