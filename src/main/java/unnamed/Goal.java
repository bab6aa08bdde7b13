package unnamed;

// A scenario goal: runs (or balls) to reach, the progress towards it and the message that announces it.
public class Goal {
    public boolean active;
    public boolean complete;
    public int messageId;
    public int progress;
    public int target;

    public void init(int target) {
        this.target = target;
        progress = 0;
        complete = false;
        active = true;
    }

    public void reset() {
        active = false;
        complete = false;
        progress = 0;
    }

    public void add(int n) {
        progress += n;
        if (active && target > 0 && progress >= target) {
            complete = true;
        }
    }
}
