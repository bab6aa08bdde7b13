package unnamed;

// The last choice made on the in-play pop-up menu.
public class Selector {
    public int choice = -1;

    public void select(int choice) {
        this.choice = choice;
    }
}
