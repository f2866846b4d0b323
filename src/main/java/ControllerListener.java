/**
 * Told by a Controller when it is added, removed or reset and when its value or check boxes change.
 */
public interface ControllerListener {
    /**
     * Every call passes the controller, so one listener can follow several.
     */
    void onAdded(Controller controller);

    void onRemoved(Controller controller);

    void onReset(Controller controller);

    void onValueChanged(Controller controller, int value);

    void onCheckChanged(Controller controller, boolean value);

    void onFlagChanged(Controller controller, boolean value);
}
