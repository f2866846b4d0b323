/*
 * Guava predicate that accepts every facing except DOWN.
 */
import com.google.common.base.Predicate;

public final class NonDownFacingPredicate
implements Predicate<Direction3> {
    NonDownFacingPredicate() {
    }

    @Override
    public boolean apply(Direction3 facing) {
       return facing != Direction3.DOWN;
    }
}
