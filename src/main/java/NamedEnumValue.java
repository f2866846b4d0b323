/**
 * A BaseValue built from either a name or a ValueNode plus an id; the name form passes false to
 * the parent.
 */
public class NamedEnumValue
extends BaseValue {
    public NamedEnumValue(String name, int id) {
        super(name, false, id);
    }

    public NamedEnumValue(ValueNode valueNode, int id) {
        super(valueNode, id);
    }
}
