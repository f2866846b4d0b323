import java.io.Serializable;

/**
 * Base of the whole-number three-component vectors: the components and the ways to build them.
 */
public abstract class Vec3i2 implements Serializable {
   public int x, y, z;

   public Vec3i2(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /**
    * Reads values[0] to values[2]; a shorter array throws ArrayIndexOutOfBoundsException.
    */
   public Vec3i2(int[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
   }

   public Vec3i2(Vec3i2 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
   }

   public Vec3i2() {
   }
}
