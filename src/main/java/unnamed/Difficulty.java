package unnamed;

// The CPU's difficulty: 0 easy, 1 normal, 2 hard.
public class Difficulty {
    public int level = 1;

    public int getLevel() {
        return level;
    }
}
