import java.util.Collection;

/**
 * A block-state property: its name, the type of its values and the values it allows; each value is
 * written by name.
 */
public abstract class Property implements Describable {
    private final String name;
    private final Class type;

    protected Property(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    /** The values a state may hold for this property. */
    public abstract Collection getPossibleValues();

    /** The name of one value. */
    public abstract String getName(Comparable value);

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Collection getValues() {
        return this.getPossibleValues();
    }

    @Override
    public Class getType() {
        return this.type;
    }

    @Override
    public String format(Comparable value) {
        return this.getName(value);
    }

    /** Properties of the same name and value type are the same (the rails' shapes read across rail kinds). */
    @Override
    public boolean equals(Object other) {
        // Allowed values are not compared, so two properties with the same name and type but
        // different values are equal.
        return other instanceof Property && this.name.equals(((Property) other).name)
                && this.type.equals(((Property) other).type);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, so equal properties hash alike.
        return 31 * this.name.hashCode() + this.type.hashCode();
    }

    @Override
    public String toString() {
        // This gives the name and the collection's text, such as "axis=[x, y, z]".
        return this.name + "=" + this.getPossibleValues();
    }
}
