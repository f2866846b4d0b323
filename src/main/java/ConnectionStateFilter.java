/*
 * Guava predicate that accepts every TrackBlock$Shape except IDLE, PENDING, CLOSING and CLOSED; a
 * null input also passes these checks.
 */
import com.google.common.base.Predicate;

public final class ConnectionStateFilter implements Predicate
{
    @Override
    public boolean apply(final Object input)
    {
        return accepts((TrackBlock$Shape) input);
    }

    public boolean accepts(final TrackBlock$Shape state)
    {
        return state != TrackBlock$Shape.IDLE && state != TrackBlock$Shape.PENDING
                && state != TrackBlock$Shape.CLOSING && state != TrackBlock$Shape.CLOSED;
    }
}
