import com.google.common.collect.AbstractIterator;

/**
 * Guava iterator that walks a PosBox from its from corner to its to corner, with x changing
 * fastest, then y, then z. It reuses one CachedBlockPos and moves it in place, so a caller that
 * keeps a returned position must copy it before advancing.
 */
public class PosBoxIterator extends AbstractIterator {
   private CachedBlockPos current = null;
   public final PosBox box;

   public PosBoxIterator(PosBox box) {
      this.box = box;
   }

   public CachedBlockPos computeNextPos() {
      if (this.current == null) {
         // Level 3 lets the shared position cache neighbours three steps deep while it moves.
         this.current = new CachedBlockPos(this.box.from.getX(), this.box.from.getY(), this.box.from.getZ(), 3);
         return this.current;
      } else if (this.current.equals(this.box.to)) {
         return (CachedBlockPos)this.endOfData();
      } else {
         int x = this.current.getX();
         int y = this.current.getY();
         int z = this.current.getZ();
         // Example: from (0,0,0) to (1,1,0) yields (0,0,0), (1,0,0), (0,1,0) and then (1,1,0).
         if (x < this.box.to.getX()) {
            ++x;
         } else if (y < this.box.to.getY()) {
            x = this.box.from.getX();
            ++y;
         } else if (z < this.box.to.getZ()) {
            x = this.box.from.getX();
            y = this.box.from.getY();
            ++z;
         }

         this.current.setPos(x, y, z);
         return this.current;
      }
   }

   public Object computeNext() {
      return this.computeNextPos();
   }
}
