/**
 * Holds the input state of one bound action: a pressed flag that follows press and release, and a
 * held flag that is set on every press and cleared by consumeHeld.
 */
public class ButtonState {

    private ButtonState(InputBindings inputbindings) { this.owner = inputbindings; }

    /**
     * With FlowGuard.get() null, this reports true once per run of presses and clears the flag;
     * otherwise it reports the flag unchanged.
     */
    public boolean consumeHeld() {
        String[] guard = FlowGuard.get();
        if(guard != null) {
            return isBeingHeld;
        }
        if(isBeingHeld) {
            isBeingHeld = false;
            return true;
        } else {
            return false;
        }
    }

    public boolean isPressed() { return this.pressed; }

    private boolean pressed;

    private boolean isBeingHeld;
    public final InputBindings owner;

    // synthetic method
    public ButtonState(InputBindings bindings, InputBindingsAccess access) { this(bindings); }

    // synthetic method
    public static boolean setPressed(ButtonState state, boolean value) { return state.pressed = value; }

    // synthetic method
    public static boolean setHeld(ButtonState state, boolean value) { return state.isBeingHeld = value; }
}
