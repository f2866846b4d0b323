/**
 * Callback interface for actions that need access to a ScreenBase.
 */
public interface ActionHandler2 {
    /**
     * Handle the action with access to the screen.
     *
     * @param screen The ScreenBase instance
     */
    void handleAction(ScreenBase screen);
}
