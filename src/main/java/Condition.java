/**
 * A check that says whether something is valid.
 */
public abstract class Condition {
    /**
     * Takes no arguments, so each implementation checks state it holds itself.
     */
    public abstract boolean isValid();
}
