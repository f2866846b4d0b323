import java.util.Iterator;

/**
 * Iterable box between two corner positions; each call to iterator starts a fresh walk through a
 * new PosBoxIterator.
 */
public final class PosBox implements Iterable {
   public final BlockPos2 from;
   public final BlockPos2 to;

   public PosBox(BlockPos2 from, BlockPos2 to) {
      this.from = from;
      this.to = to;
   }

   @Override
   public Iterator iterator() {
      return new PosBoxIterator(this);
   }
}
