package unnamed;

// A figure on the field (bowler, batsman, runner, fielder, the aim marker): a position, a state and a timed action.
public class Actor {
    /**
     * anchor is the point spawn aims at; origin is where reset puts the figure back.
     */
    public Point anchor = new Point();
    public PointList anim = new PointList();
    public Rect bounds = new Rect();
    public boolean flag;
    public Point origin = new Point();
    public Point position = new Point();
    public PointList sprite = new PointList();
    int state;
    int mode;
    int level = 1;
    int angle;
    int animation;
    int time;
    int duration;
    int frames;

    // one frame of a timed action
    public void advance() {
        frames++;
        // A frame counts as 40 ms of the action, so a 400 ms action started with start() is done
        // on the tenth call.
        time += 40;
    }

    // time passes (ms) for the action
    public void advance(int ms) {
        time += ms;
    }

    public void draw(int layer) {
        // Nothing is drawn before Game.initGame has made the render target.
        if (Game.graphics == null) {
            return;
        }
        Rect r = new Rect();
        // A 6 by 16 box centred across on the position and reaching 8 px above and below it.
        r.set(position.x - 3, position.y - 8, 6, 16);
        Game.graphics.fillRect(r, 0xFFFFFFFF, true);
    }

    // the aim's angle: its offset from the middle stump, in pixels
    public int getAngle() {
        return angle;
    }

    public int getAnimation() {
        return animation;
    }

    public int getLevel() {
        return level;
    }

    // the bowler's kind: 0 pace, 1 spin
    public int getMode() {
        return mode;
    }

    public Point getPosition() {
        return position;
    }

    // skill 0..3 from the level
    public int getSkill() {
        // Out-of-range levels are clamped: -2 gives 0, 7 gives 3.
        return level < 0 ? 0 : level > 3 ? 3 : level;
    }

    public int getState() {
        return state;
    }

    // the timed action has run its course
    public boolean isDone() {
        // A zero duration, as after reset or before any start, never counts as done.
        return duration > 0 && time >= duration;
    }

    public void play(int state, int animation, Point at) {
        this.state = state;
        this.animation = animation;
        // A null point keeps the current position; play restarts only the time, leaving frames and
        // duration as they were.
        if (at != null) {
            position.copyFrom(at);
        }
        time = 0;
    }

    // starts a timed action of ms milliseconds
    public void start(int state, int ms) {
        this.state = state;
        time = 0;
        frames = 0;
        duration = ms;
    }

    public void reset() {
        state = 0;
        time = 0;
        frames = 0;
        duration = 0;
        flag = false;
        // reset also clears the flag and the timed action, so isDone is false afterwards.
        position.copyFrom(origin);
    }

    public void select(int index) {
        animation = index;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void spawn(int kind, Point from, Point to, int a, int b, int c) {
        state = 1;
        animation = kind;
        time = 0;
        // A null from or to leaves the position or anchor as it was.
        if (from != null) {
            position.copyFrom(from);
        }
        if (to != null) {
            anchor.copyFrom(to);
        }
    }
}
