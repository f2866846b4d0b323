/*
 * Stores two corners; iteration walks the box between them, yielding a fresh BlockPos2 each step.
 */
import java.util.Iterator;

public final class Span implements Iterable {
   public final BlockPos2 from;
   public final BlockPos2 to;

   public Span(BlockPos2 from, BlockPos2 to) {
      this.from = from;
      this.to = to;
   }

   @Override
   public Iterator iterator() {
      return new SpanIterator(this);
   }
}
