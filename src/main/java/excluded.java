/*
 * Guava predicate accepting every Direction3 except Direction3.sentinel; apply casts its argument,
 * so other types throw ClassCastException.
 */
import com.google.common.base.Predicate;

public final class excluded
    implements Predicate
{

    public boolean isNotSentinel(Direction3 value)
    {
        return value != Direction3.sentinel;
    }

    @Override
    public boolean apply(Object object)
    {
        return isNotSentinel((Direction3)object);
    }
}
