/**
 * What a lifecycle listener is told at start, stop and update.
 */
public interface LifecycleEvent {
}
