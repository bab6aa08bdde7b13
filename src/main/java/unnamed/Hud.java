package unnamed;

// The heads-up display: the team icons at its corners, the ball marker and the field set shown.
public class Hud {
    public Rect area = new Rect();
    public PointList ballAnim = new PointList();
    public Point hudPos = new Point();
    public PointList hudShape = new PointList();
    public Point hudSize = new Point();
    public Point leftAnchor = new Point();
    public PointList leftIcon = new PointList();
    public Point rightAnchor = new Point();
    public PointList rightIcon = new PointList();
    public Point startPoint = new Point();
    // the field set shown (menu 5's preview, else the one kept): GameCore.placeFielders places by it
    public int fieldSet = GameCore.fieldSetIndex;

    public Hud() {
        // The bar is 240 by 24. The right icon's anchor at 216 leaves a 24-wide corner, as high as
        // the bar.
        area.set(0, 0, 240, 24);
        hudSize.set(240, 24);
        rightAnchor.set(216, 0);
    }

    public void reset() {
        hudPos.copyFrom(startPoint);
    }

    // the ball's result the play code reports; the HUD line shows GameCore.lastResult
    public void showMessage(int id) {
    }

    public void showFieldSet(int fieldSet) {
        this.fieldSet = fieldSet;
    }
}
