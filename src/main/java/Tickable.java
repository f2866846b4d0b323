/**
 * A single-method interface for objects that receive a tick call.
 */
public interface Tickable {
    public void tick();
}
