/**
 * A behaviour that is on or off from its creation.
 */
public class ToggleableBehavior {
    /**
     * Final, so the setting cannot change after construction.
     */
    public final boolean enabled;

    public ToggleableBehavior(boolean enabled) {
        this.enabled = enabled;
    }
}
