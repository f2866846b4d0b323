/**
 * Runs the work of a mode switch: a switch to the primary mode releases, a switch to the secondary
 * applies the state.
 */
public class ActionHandler {
    public boolean primaryReleased;
    public boolean stateApplied;

    public void releasePrimary() {
        this.primaryReleased = true;
        // The two flags exclude each other: setting one always clears the other.
        this.stateApplied = false;
    }

    public void applyState() {
        this.stateApplied = true;
        this.primaryReleased = false;
    }
}
