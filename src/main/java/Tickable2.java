/**
 * Declares a per-tick update hook plus a text label accessor.
 */
public interface Tickable2 {
    void tick();

    String getLabel();
}
