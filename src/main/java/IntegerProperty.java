import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * A block-state property holding a whole number from a minimum to a maximum (a crop's age, a
 * fluid's level, a diode's delay).
 */
public class IntegerProperty extends Property {
    private final ImmutableSet values;

    public IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        ImmutableSet.Builder<Integer> builder = ImmutableSet.builder();
        // Both ends are included, in ascending order: create("age", 0, 7) gives eight values, and
        // min above max gives none.
        for (int i = min; i <= max; ++i) {
            builder.add(i);
        }
        this.values = builder.build();
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection getPossibleValues() {
        return this.values;
    }

    @Override
    public String getName(Comparable value) {
        // The name is the plain decimal number.
        return value.toString();
    }
}
