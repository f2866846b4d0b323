import java.io.Serializable;

/**
 * Base of the double four-component points and vectors: the components and the ways to build them.
 */
public abstract class Tuple2 implements Serializable {
   public double x, y, z, w;

   public Tuple2(double x, double y, double z, double w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   /**
    * Reads values[0] to values[3]; a shorter array throws ArrayIndexOutOfBoundsException and any
    * further values are ignored.
    */
   public Tuple2(double[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
      this.w = values[3];
   }

   public Tuple2(Tuple2 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      this.w = other.w;
   }

   /**
    * Widening float to double is exact, so no component is rounded.
    */
   public Tuple2(Tuple4 other) {
      this.x = (double) other.x;
      this.y = (double) other.y;
      this.z = (double) other.z;
      this.w = (double) other.w;
   }

   public Tuple2() {
   }
}
