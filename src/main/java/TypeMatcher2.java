/*
 * Guava predicate that accepts a DataContainer whose getStorage() is the very same BlockState2
 * object passed to of; apply casts its argument, so other types throw ClassCastException.
 */
import com.google.common.base.Predicate;

public class TypeMatcher2
implements Predicate {
    private final BlockState2 type;

    private TypeMatcher2(BlockState2 type) {
        this.type = type;
    }

    public static TypeMatcher2 of(BlockState2 type) {
        return new TypeMatcher2(type);
    }

    public boolean matches(DataContainer data) {
        DataContainer data2 = data;
        if (World2.guard() == null) {
            // On this path a null container gives false.
            if (data2 == null) {
                return false;
            }
            data2 = data;
        }
        return data2.getStorage() == this.type;
    }

    @Override
    public boolean apply(Object o) {
        return this.matches((DataContainer)o);
    }
}
