package unnamed;

// TODO #9: members that only let the build compile; the issue on sound gives them their behaviour.
public class SoundPlayer {
    public void init() {}
    public void load(byte a0) {}
    public void play(byte a0) {}
    public void reset() {}
    public void setEnabled(boolean a0) {}
    public void setTrack(int a0) {}
    public void start() {}
    public void stop() {}
    public void stopAll() {}
    public void update(long a0) {}
}
