/**
 * Pairs a fixed name with a ValueNode source as an ElementFactory that is always enabled and takes
 * its description from the source; createElement always throws UnsupportedOperationException, so
 * it cannot create a container.
 */
public class NamedHolder implements ElementFactory {
    private final String name;
    private final ValueNode source;

    public NamedHolder(final String name, final ValueNode source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public Container2 createElement(final PlayerInventory inventory, final Player player) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDescription() {
        return source.getDescription();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ValueNode getSource() {
        return source;
    }
}
