import java.io.Serializable;

/**
 * Base of the float three-component points and vectors: the components and the ways to build them.
 */
public abstract class Vector3i implements Serializable {
   public float x, y, z;

   public Vector3i(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Reads values[0] to values[2]; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Vector3i(float[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
   }

   public Vector3i(Vector3i other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
   }

   /**
    * Narrowing rounds each component to the nearest float; a magnitude beyond float range becomes
    * infinity.
    */
   public Vector3i(Vector34 other) {
      this.x = (float) other.x;
      this.y = (float) other.y;
      this.z = (float) other.z;
   }

   public Vector3i() {
   }
}
