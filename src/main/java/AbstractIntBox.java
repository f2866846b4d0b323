import java.io.Serializable;

/**
 * Base of the whole-number boxes: two corners, (xa, ya) and (xb, yb).
 */
public abstract class AbstractIntBox implements Serializable {
   public int xa, ya, xb, yb;

   public AbstractIntBox(int xa, int ya, int xb, int yb) {
      this.xa = xa;
      this.ya = ya;
      this.xb = xb;
      this.yb = yb;
   }

   /**
    * Reads values[0] to values[3]; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public AbstractIntBox(int[] values) {
      this.xa = values[0];
      this.ya = values[1];
      this.xb = values[2];
      this.yb = values[3];
   }

   public AbstractIntBox(AbstractIntBox other) {
      this.xa = other.xa;
      this.ya = other.ya;
      this.xb = other.xb;
      this.yb = other.yb;
   }

   /**
    * Leaves all four coordinates at 0.
    */
   public AbstractIntBox() {
   }
}
