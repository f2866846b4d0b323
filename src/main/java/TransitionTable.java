/**
 * Which mode a switch toward a mode ends in: the mode asked for.
 */
public class TransitionTable {
    public Mode2 nextState(Mode2 target) {
        // Always the asked-for mode; the current mode plays no part.
        return target;
    }
}
