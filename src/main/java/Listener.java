/**
 * Callback pair that receives a Tagged target when something starts and when it stops.
 */
public interface Listener {
    void onStart(Tagged target);

    void onStop(Tagged target);
}
