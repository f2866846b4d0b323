import java.io.Serializable;

/**
 * Base of the double three-component points and vectors: the components and the ways to build them.
 */
public abstract class Vector34 implements Serializable {
   public double x, y, z;

   public Vector34(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Reads values[0] to values[2]; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Vector34(double[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
   }

   public Vector34(Vector34 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
   }

   /**
    * Widening float to double is exact, so no component is rounded.
    */
   public Vector34(Vector3i other) {
      this.x = (double) other.x;
      this.y = (double) other.y;
      this.z = (double) other.z;
   }

   public Vector34() {
   }
}
