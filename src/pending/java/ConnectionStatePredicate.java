import com.google.common.base.Predicate;

public final class ConnectionStatePredicate implements Predicate
{
    /**
     * With flags absent, CONNECTING, HANDSHAKING, LOGGING_IN and DISCONNECTED are rejected; any
     * other state, including null, is allowed.
     */
    public boolean isAllowed(ConnectionState state)
    {
        String[] flags = World2.getFlags();

        try
        {
            // a non-null flag array only excludes the first state
            if (flags != null)
            {
                return state != ConnectionState.CONNECTING;
            }

            if (state == ConnectionState.CONNECTING)
            {
                return false;
            }

            if (state == ConnectionState.HANDSHAKING)
            {
                return false;
            }

            if (state == ConnectionState.LOGGING_IN)
            {
                return false;
            }

            if (state == ConnectionState.DISCONNECTED)
            {
                return false;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        return true;
    }

    @Override
    public boolean apply(Object input)
    {
        // Input that is not a ConnectionState throws ClassCastException here.
        return isAllowed((ConnectionState)input);
    }

    /**
     * Returns the same exception so callers can write "throw rethrow(e)".
     */
    private static WrappedException rethrow(WrappedException e)
    {
        return e;
    }
}
