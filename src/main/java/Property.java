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

    @Override
    public String toString() {
        return this.name + "=" + this.getPossibleValues();
    }
}
