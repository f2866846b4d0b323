/**
 * Listener that a module setting keeps for changes of its value; no member of it is called yet.
 */
public interface ChangeListener {
}
