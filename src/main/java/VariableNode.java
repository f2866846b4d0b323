/**
 * Text that stands for the names of the entities a selector (such as "@p") matches.
 */
public class VariableNode extends TextComponent {
    private final String key;

    public VariableNode(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public String getName() {
        // The name is the selector key itself, unresolved.
        return this.key;
    }

    @Override
    public ValueNode copy() {
        // The copy keeps the same key.
        return this.copyRest(new VariableNode(this.key));
    }
}
