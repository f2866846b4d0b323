/**
 * Computes an integer for the biome at the position, preferring the resolver from
 * Interpreter.baseColorResolver(). If a resolver is registered, or whenever World2.getFlags() is
 * non-null, evaluate returns the resolver's resolve(biome, pos). With null flags and no resolver,
 * it falls back in a fixed order. First, when Dispatch.baseColorMethod reports isAvailable(), it
 * returns Dispatch.invokeInt called on the biome with no arguments. Otherwise it returns the
 * biome's waterColor field. A WrappedException is rethrown unchanged, and isMissing always returns
 * false.
 */
public final class Interpreter$5 implements Evaluator {
    @Override
    public int evaluate(final WorldAccess2 access, final BlockPos2 pos) {
        final String[] flags = World2.getFlags();
        final Biome biome = Interpreter.biomeAt(access, pos);
        Resolver resolver;
        int result;
        noResolver: {
            try {
                resolver = Interpreter.baseColorResolver();
                if (flags == null) {
                    if (resolver == null) {
                        break noResolver;
                    }
                    resolver = Interpreter.baseColorResolver();
                }
            }
            catch (WrappedException wrappedException) {
                throw rethrow(wrappedException);
            }
            result = resolver.resolve(biome, pos);
            return result;
        }
        // Without a resolver, use the dispatched method if present, else the biome's own field.
        try {
            result = Dispatch.baseColorMethod.isAvailable() ? 1 : 0;
            if (flags != null) {
                return result;
            }
            if (result != 0) {
                return Dispatch.invokeInt(biome, Dispatch.baseColorMethod, new Object[0]);
            }
        }
        catch (WrappedException wrappedException) {
            throw rethrow(wrappedException);
        }
        return biome.waterColor;
    }
    
    @Override
    public boolean isMissing() {
        return false;
    }
    
    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
}
