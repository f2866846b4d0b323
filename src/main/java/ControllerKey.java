/**
 * An input-binding key for a controller event: the controller, the event (0 a button, 1 to 4 a
 * direction) and the button; keys are equal when all three are.
 */
public class ControllerKey implements Marker5 {
    private final int controller;
    private final int event;
    private final int button;

    public ControllerKey(int controller, int event, int button) {
        this.controller = controller;
        this.event = event;
        this.button = button;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ControllerKey)) {
            return false;
        }
        ControllerKey key = (ControllerKey) other;
        return key.controller == this.controller && key.event == this.event && key.button == this.button;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal sums, as equals requires. Different keys can collide: (0, 1, 2)
        // and (2, 1, 0) both hash to 3.
        return this.event + this.button + this.controller;
    }
}
