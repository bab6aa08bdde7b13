package unnamed;

// The field diagram's strip on the field-set screen (menu 5): as high as GameCore.drawField's 60-pixel box, so the
// screen puts the set's name above it and CURRENT FIELD SET under it.
public class Header {
    public int getHeight() {
        return GameCore.FIELD_BOX;
    }
}
