/*
 * Guava predicate that accepts a LazyHolder only when its cached value is non-null, that value's
 * storage is the skull block, and its secondary value is a TileEntitySkull whose i6ikxi() returns
 * 1; every other case yields false.
 */
import com.google.common.base.Predicate;


public final class SkullPredicate implements Predicate<LazyHolder> {
    @Override
    public boolean apply(LazyHolder LazyHolder) {
        return this.isMatchingSkull(LazyHolder);
    }

    public boolean isMatchingSkull(LazyHolder LazyHolder) {
        boolean flag = false;
        if (LazyHolder.getCachedValue() != null && LazyHolder.getCachedValue().getStorage() == Blocks.skull && (Object) LazyHolder.getSecondaryValue() instanceof TileEntitySkull && ((TileEntitySkull) (Object) LazyHolder.getSecondaryValue()).i6ikxi() == 1) {
            flag = true;
        }
        return flag;
    }
}
