import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * A block-state property over some values of an enum, each written by its lower-case name.
 */
public class EnumSetBase<E extends Enum<E>> extends Property {
    private final ImmutableSet values;

    public EnumSetBase(String name, Class<E> type, Collection<E> values) {
        super(name, type);
        // Copied into an immutable set, so later changes to the caller's collection don't reach
        // the property.
        this.values = ImmutableSet.copyOf(values);
    }

    @Override
    public Collection getPossibleValues() {
        return this.values;
    }

    @Override
    public String getName(Comparable value) {
        // Two constants whose names differ only in case would write the same name.
        return ((Enum) value).name().toLowerCase();
    }
}
