/**
 * An input-binding key for one button of one controller.
 */
public class PairKey extends ControllerKey {

    public PairKey(int controller, int button) {
        // The middle argument is always 0 for a button key.
        super(controller, 0, button);
    }
}
