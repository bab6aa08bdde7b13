package unnamed;

// The screen's overlay layer (nothing is drawn on it in this version).
public class Overlay {
}
