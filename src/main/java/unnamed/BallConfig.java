package unnamed;

// The owner of BallState records (kept for their constructor).
public class BallConfig {
}
