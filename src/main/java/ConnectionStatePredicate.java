/*
 * Filters connection states for a Guava predicate: apply casts its input and hands it to
 * isAllowed, which reads the shared flag array from World2 on every call. When that array is null,
 * four states are rejected and any other state passes.
 */
import com.google.common.base.Predicate;

public final class ConnectionStatePredicate implements Predicate
{
    public boolean isAllowed(TrackBlock$Shape state)
    {
        String[] flags = World2.getFlags();

        try
        {
            // a non-null flag array only excludes the first state
            if (flags != null)
            {
                return state != TrackBlock$Shape.CONNECTING;
            }

            // With no flags, CONNECTING, HANDSHAKING, LOGGING_IN and DISCONNECTED each return
            // false; any other state falls through to true.
            if (state == TrackBlock$Shape.CONNECTING)
            {
                return false;
            }

            if (state == TrackBlock$Shape.HANDSHAKING)
            {
                return false;
            }

            if (state == TrackBlock$Shape.LOGGING_IN)
            {
                return false;
            }

            if (state == TrackBlock$Shape.DISCONNECTED)
            {
                return false;
            }
        }
        catch (WrappedException e)
        {
            // rethrow returns its argument, so the same WrappedException instance propagates to
            // the caller.
            throw rethrow(e);
        }

        return true;
    }

    @Override
    public boolean apply(Object input)
    {
        // Input that is not a TrackBlock$Shape throws ClassCastException here.
        return isAllowed((TrackBlock$Shape)input);
    }

    private static WrappedException rethrow(WrappedException e)
    {
        return e;
    }
}
