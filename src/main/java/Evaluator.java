/**
 * Yields an integer for each world position and reports whether its source is absent.
 */
public interface Evaluator
{
    int evaluate(final WorldAccess2 access, final BlockPos2 pos);
    
    boolean isMissing();
}
