/*
 * Guava predicate accepting entities whose getType() is the captured Direction3, compared by
 * reference; a null entity is rejected when World2.flags() returns null.
 */
import com.google.common.base.Predicate;

public class ElementSearch$1 implements Predicate {
    public final Direction3 val$type;
    public final ElementSearch this$0;

    public ElementSearch$1(ElementSearch search, Direction3 type) {
        this.this$0 = search;
        this.val$type = type;
    }

    public boolean matchesType(Entity3 entity) {
        String[] flags = World2.flags();
        if (flags == null && entity == null) {
            return false;
        }

        return entity.getType() == this.val$type;
    }

    @Override
    public boolean apply(Object input) {
        // Casts without a check, so input that is not an Entity3 throws ClassCastException.
        return this.matchesType((Entity3) input);
    }
}
