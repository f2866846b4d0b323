import java.io.Serializable;

/**
 * Base of the whole-number two-component points: the components and the ways to build them.
 */
public abstract class Tuple2i implements Serializable {
   public int x, y;

   public Tuple2i(int x, int y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Reads values[0] and values[1]; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Tuple2i(int[] values) {
      this.x = values[0];
      this.y = values[1];
   }

   public Tuple2i(Tuple2i other) {
      this.x = other.x;
      this.y = other.y;
   }

   public Tuple2i() {
   }
}
