/**
 * Singleton that holds the current mode and runs the matching handler when the mode changes.
 */
public final class ModeStateController {

    /**
     * Maps each requested mode to the mode that is actually stored, so the stored mode can differ
     * from the one requested.
     */
    private final TransitionTable transitionTable = new TransitionTable();

    private final ActionHandler actionHandler = new ActionHandler();

    /**
     * Shared by both public getters, so primary and secondary callers get the same object, and
     * each call may switch its mode.
     */
    private static ModeStateController instance;

    private Mode2 currentState;

    private ModeStateController(Mode2 initialState) {
        setState(initialState);
    }

    /**
     * Ignores null and repeats of the stored mode; otherwise runs the handler for the requested
     * mode, then stores whatever the transition table maps it to.
     */
    public void setState(Mode2 targetState) {
        if (targetState == null) {
            return;
        }

        if (targetState == currentState) {
            return;
        }

        // Modes other than PRIMARY and SECONDARY run no handler but are still passed through the
        // transition table.
        switch(targetState) {
            case PRIMARY: actionHandler.releasePrimary(); break;
            case SECONDARY: actionHandler.applyState(); break;
        }

        // The stored value comes from the table, so the next same-mode check compares against it
        // rather than against targetState.
        currentState = transitionTable.nextState(targetState);
    }

    public Mode2 getState() {
        return currentState;
    }

    public static ModeStateController getPrimaryInstance() {
        return getOrCreateInstance(Mode2.PRIMARY);
    }

    public static ModeStateController getSecondaryInstance() {
        return getOrCreateInstance(Mode2.SECONDARY);
    }

    private static ModeStateController getOrCreateInstance(Mode2 state) {
        if (instance == null) {
            instance = new ModeStateController(state);
        } else if (instance.getState() != state) {
            instance.setState(state);
        }

        return instance;
    }
}
