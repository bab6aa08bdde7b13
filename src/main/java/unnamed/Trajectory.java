package unnamed;

// The delivery's path as the aim guide shows it.
public class Trajectory {
    public Path path;

    public void setPath(Path path) {
        this.path = path;
    }
}
