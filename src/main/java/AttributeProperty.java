/**
 * A named property whose attributes are looked up by name; the base knows none, so subclasses
 * fall back to their own source.
 */
public class AttributeProperty {
    public final String name;

    public AttributeProperty(String name) {
        this.name = name;
    }

    public String lookupAttribute(String name) {
        // Knows no attribute: every name gives null.
        return null;
    }
}
