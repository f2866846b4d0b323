/*
 * Guava predicate accepting every Direction3 except the sentinel; apply casts, so non-Direction3
 * arguments throw.
 */
import com.google.common.base.Predicate;

public final class ExcludeSentinelPredicate implements Predicate
{
    public boolean accepts(Direction3 direction)
    {
        return direction != Direction3.sentinel;
    }

    @Override
    public boolean apply(Object object)
    {
        return accepts((Direction3) object);
    }
}
