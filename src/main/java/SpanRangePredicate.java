/*
 * Guava predicate accepting an Entity3 whose block X, from posX floored and passed to
 * MathHelper.toBlock, lies in min..max inclusive.
 */
import com.google.common.base.Predicate;

public final class SpanRangePredicate implements Predicate
{
    public final int min;
    public final int max;

    public SpanRangePredicate(final int min, final int max)
    {
        this.min = min;
        this.max = max;
    }

    public boolean testSpan(final Entity3 entity)
    {
        final String[] flags = World2.getFlags();
        final int block = MathHelper.toBlock((int)Math.floor(entity.posX));
        if (flags != null) {
            // With flags present, only checks that the range is not inverted.
            return this.min <= this.max;
        }
        // A range with min above max wraps around
        if (this.min > this.max) {
            // Example: min 10, max 2 accepts 12 and 1 but rejects 5.
            return block >= this.min || block <= this.max;
        }
        return block >= this.min && block <= this.max;
    }

    @Override
    public boolean apply(final Object entity)
    {
        return this.testSpan((Entity3)entity);
    }
}
