/**
 * Something updated once a tick (the ticked side of a ContainerHolder texture object).
 */
public interface Nameable {
    /**
     * Called once a tick.
     */
    void onUpdate();
}
