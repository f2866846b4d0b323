/*
 * Stores two corners; iteration walks the box between them, yielding one reused mutable position
 * each step.
 */
import java.util.Iterator;

public final class Grid implements Iterable {
   public final BlockPos2 from;
   public final BlockPos2 to;

   public Grid(BlockPos2 from, BlockPos2 to) {
      this.from = from;
      this.to = to;
   }

   @Override
   public Iterator iterator() {
      return new GridIterator(this);
   }
}
