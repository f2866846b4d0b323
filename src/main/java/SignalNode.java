/**
 * An achievement: a statistic that is unlocked once, and only after its parent achievement (none
 * for the first ones).
 */
public class SignalNode extends ListEntry {
    /**
     * Null for achievements with no parent; otherwise the parent must be unlocked first.
     */
    public final SignalNode parent;

    public SignalNode(String key, ValueNode name, SignalNode parent) {
        super(key, name);
        this.parent = parent;
    }

    @Override
    public boolean isSource() {
        return true;
    }
}
