import java.io.Serializable;

/**
 * Base of the double two-component points and vectors: the components and the ways to build them.
 */
public abstract class Tuple2d implements Serializable {
   public double x, y;

   public Tuple2d(double x, double y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Reads values[0] and values[1]; a shorter array throws, and any further values are ignored.
    */
   public Tuple2d(double[] values) {
      this.x = values[0];
      this.y = values[1];
   }

   public Tuple2d(Tuple2d other) {
      this.x = other.x;
      this.y = other.y;
   }

   /**
    * Every int is exactly representable as a double.
    */
   public Tuple2d(IntVector2 other) {
      this.x = (double) other.x;
      this.y = (double) other.y;
   }

   public Tuple2d() {
   }
}
