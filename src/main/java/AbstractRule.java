/**
 * A rule with the answer it gives.
 */
public abstract class AbstractRule {
    /**
     * Fixed when the rule is made and never changed.
     */
    public final boolean result;

    protected AbstractRule(boolean result) {
        this.result = result;
    }
}
