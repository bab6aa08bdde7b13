package unnamed;

// A set of sprite frames.
public class Sprites {
    public Image[] frames = new Image[0];
}
