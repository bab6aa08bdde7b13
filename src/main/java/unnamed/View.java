package unnamed;

// The view's sprite sheets.
public class View {
    public Sprites sprites = new Sprites();
}
