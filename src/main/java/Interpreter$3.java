/**
 * Delegates to the resolver from Interpreter.hashPrimeAResolver(). When World2.getFlags() is null
 * and no resolver is registered, evaluate returns the fixed ColorLookup.getHashPrimeA() value. In
 * every other case it returns the resolver's evaluate(access, pos). On the null-flags path the
 * resolver is fetched a second time before that call. isMissing returns true while
 * hashPrimeAResolver() returns null, which is the case that leads to the fixed value under null
 * flags. A WrappedException passes through rethrow unchanged.
 */
public final class Interpreter$3 implements Evaluator {
    @Override
    public int evaluate(final WorldAccess2 access, final BlockPos2 pos) {
        final String[] flags = World2.getFlags();
        Resolver resolver;
        fallback: {
            try {
                resolver = Interpreter.hashPrimeAResolver();
                if (flags == null) {
                    if (resolver == null) {
                        break fallback;
                    }
                    resolver = Interpreter.hashPrimeAResolver();
                }
            }
            catch (WrappedException wrappedException) {
                throw rethrow(wrappedException);
            }
            return resolver.evaluate(access, pos);
        }
        // No resolver registered: use the fixed default value.
        return ColorLookup.getHashPrimeA();
    }
    
    @Override
    public boolean isMissing() {
        try {
            return Interpreter.hashPrimeAResolver() == null;
        }
        catch (WrappedException wrappedException) {
            throw rethrow(wrappedException);
        }
    }
    
    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
}
