import com.google.common.collect.AbstractIterator;

public class GridIterator extends AbstractIterator {
   private MutableBlockPos next = null;
   public final Grid owner;

   public GridIterator(Grid owner) {
      this.owner = owner;
   }

   public MutableBlockPos computeNext() {
      if(this.next == null) {
         this.next = new MutableBlockPos(this.owner.from.getX(), this.owner.from.getY(), this.owner.from.getZ());
         return this.next;
      }

      if(this.next.equals(this.owner.to)) {
         return (MutableBlockPos)this.endOfData();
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

      // the same mutable instance is reused for every step
      MutableBlockPos.setX(this.next, x);
      MutableBlockPos.setY(this.next, y);
      MutableBlockPos.setZ(this.next, z);
      return this.next;
   }
}
