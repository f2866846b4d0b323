/**
 * A named value with an id, given by name or read from a value node.
 */
public class BaseValue {
    public final String name;
    public final boolean base;
    public final int id;

    public BaseValue(String name, boolean base, int id) {
        this.name = name;
        this.base = base;
        this.id = id;
    }

    public BaseValue(ValueNode node, int id) {
        // Values read from a node always have base false.
        this(node.getName(), false, id);
    }
}
