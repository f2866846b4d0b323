/*
 * Steps from the owner's from corner toward its to corner, creating a new BlockPos2 for each step
 * so earlier results stay unchanged.
 */
import com.google.common.collect.AbstractIterator;

public class SpanIterator extends AbstractIterator {
   private BlockPos2 next = null;
   public final Span owner;

   public SpanIterator(Span owner) {
      this.owner = owner;
   }

   public BlockPos2 computeNext() {
      if(this.next == null) {
         this.next = this.owner.from;
         return this.next;
      }

      // Iteration ends only on an exact match with to; e.g. from (0,0,0) to (1,1,0) yields
      // (0,0,0), (1,0,0), (0,1,0), (1,1,0), then stops.
      if(this.next.equals(this.owner.to)) {
         return (BlockPos2)this.endOfData();
      }

      int x = this.next.getX();
      int y = this.next.getY();
      int z = this.next.getZ();
      // x runs fastest, then y, then z; lower axes wrap back to the start
      if(x < this.owner.to.getX()) {
         ++x;
      } else if(y < this.owner.to.getY()) {
         x = this.owner.from.getX();
         ++y;
      } else if(z < this.owner.to.getZ()) {
         x = this.owner.from.getX();
         y = this.owner.from.getY();
         ++z;
      }

      this.next = new BlockPos2(x, y, z);
      return this.next;
   }
}
