/*
 * Describes a named property whose values are Boolean. Its possible values are always the fixed
 * set of true and false, and a value's name comes from Boolean.toString, so true is named "true".
 */
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends Property {
    private final ImmutableSet validValues;

    public BooleanProperty(String name) {
        super(name, Boolean.class);
        this.validValues = ImmutableSet.of(true, false);
    }

    @Override
    public Collection getPossibleValues() {
        return this.validValues;
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    public String toStringValue(Boolean value) {
        return value.toString();
    }

    @Override
    public String getName(Comparable value) {
        // The cast throws ClassCastException if a non-Boolean value is passed.
        return this.toStringValue((Boolean)value);
    }
}
