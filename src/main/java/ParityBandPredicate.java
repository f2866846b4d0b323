/*
 * Guava predicate that tests an Entity3's coordinate, read along source and truncated to int,
 * against a lower bound maxA and an upper bound maxB.
 */
import com.google.common.base.Predicate;

public final class ParityBandPredicate implements Predicate
{
    public final BlockPos2 source;
    public final int minA;
    public final int maxA;
    public final int minB;
    public final int maxB;

    public ParityBandPredicate(final BlockPos2 source, final int minA, final int maxA, final int minB, final int maxB)
    {
        this.source = source;
        this.minA = minA;
        this.maxA = maxA;
        this.minB = minB;
        this.maxB = maxB;
    }

    public boolean testBand(final Entity3 entity)
    {
        final String[] flags = World2.getFlags();
        final int block = (int) entity.getCoord(this.source);
        if (flags != null) {
            // When flags are present, the result depends only on whether minA is odd.
            return (this.minA & 0x1) != 0x0;
        }
        // A negative first bound disables the corresponding check
        if (this.minA < 0 || block >= this.maxA) {
            // Example: minA 0, maxA 5, minB -1: coordinate 7 passes, 3 fails.
            if (this.minB < 0 || block <= this.maxB) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean apply(final Object entity)
    {
        return this.testBand((Entity3)entity);
    }
}
