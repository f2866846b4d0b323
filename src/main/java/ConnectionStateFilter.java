import com.google.common.base.Predicate;

public final class ConnectionStateFilter implements Predicate
{
    @Override
    public boolean apply(final Object input)
    {
        // A null input passes, since null differs from every excluded constant.
        return accepts((ConnectionState) input);
    }

    public boolean accepts(final ConnectionState state)
    {
        // Excludes exactly these four states. Every other state passes.
        return state != ConnectionState.IDLE && state != ConnectionState.PENDING
                && state != ConnectionState.CLOSING && state != ConnectionState.CLOSED;
    }
}
