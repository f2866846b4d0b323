/**
 * Computes an integer from the biome found at the position. A registered secondary resolver is
 * used only when World2.getFlags() is null and the biome is Biome.DEFAULT; in that case its
 * resolve(biome, pos) result is returned. Every other case falls back to
 * biome.getSecondaryColor(pos). A WrappedException passes through rethrow unchanged, and isMissing
 * always returns false.
 */
public final class Interpreter$2 implements Evaluator {
    @Override
    public int evaluate(final WorldAccess2 access, final BlockPos2 pos) {
        final String[] flags = World2.getFlags();
        final Biome biome = Interpreter.biomeAt(access, pos);
        try {
            // Only the default biome is handed to the registered resolver.
            if (Interpreter.secondaryResolver() != null && flags == null) {
                if (biome == Biome.DEFAULT) {
                    return Interpreter.secondaryResolver().resolve(biome, pos);
                }
            }
        }
        catch (WrappedException wrappedException) {
            throw rethrow(wrappedException);
        }
        return biome.getSecondaryColor(pos);
    }
    
    @Override
    public boolean isMissing() {
        return false;
    }
    
    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
}
