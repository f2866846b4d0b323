/**
 * Callback contract with start, stop and update hooks, each receiving a LifecycleEvent.
 */
public interface LifecycleListener {
    void onStart(LifecycleEvent event);

    void onStop(LifecycleEvent event);

    void onUpdate(LifecycleEvent event);
}
