package unnamed;

// The handicap meter: a value from 0 to 32768, running while started.
public class PowerMeter {
    public int value;
    public boolean running;

    public int getValue() {
        return value;
    }

    public void reset() {
        value = 0;
        running = false;
    }

    public void setValue(int value) {
        this.value = value < 0 ? 0 : value > 32768 ? 32768 : value;
    }

    public void start() {
        running = true;
    }
}
