/**
 * A GameException built from a message, optionally with a cause passed to the parent.
 */
public class GridException extends GameException {
    public GridException(String message) {
        super(message);
    }

    public GridException(String message, Throwable cause) {
        super(message, cause);
    }
}
