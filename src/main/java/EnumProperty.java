import java.util.Collection;

/** A block-state property over an enum's values, under the name the moving piston uses. */
public class EnumProperty<E extends Enum<E>> extends EnumSetBase<E> {

    /**
     * Hands everything to EnumSetBase, which copies the given values.
     */
    public EnumProperty(String name, Class<E> type, Collection<E> values) {
        super(name, type, values);
    }
}
