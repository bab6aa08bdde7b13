package unnamed;

// The object GameCanvas creates; Display2.x reaches the same statics as Game.x.
public class Display2 extends Game {
}
