package unnamed;

// The title strip above the score panel: no art in this version, so no height.
public class Header {
    public int getHeight() {
        return 0;
    }
}
