import java.io.Serializable;

/**
 * Base of the float four-component vectors and colours: the components and the ways to build them.
 */
public abstract class Tuple4 implements Serializable {
   public float x, y, z, w;

   public Tuple4(float x, float y, float z, float w) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.w = w;
   }

   /**
    * Reads values[0] to values[3]; a shorter array throws, and any further values are ignored.
    */
   public Tuple4(float[] values) {
      this.x = values[0];
      this.y = values[1];
      this.z = values[2];
      this.w = values[3];
   }

   public Tuple4(Tuple4 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
      this.w = other.w;
   }

   /**
    * Narrowing rounds each component to the nearest float; a magnitude beyond float range becomes
    * infinity.
    */
   public Tuple4(Tuple2 other) {
      this.x = (float) other.x;
      this.y = (float) other.y;
      this.z = (float) other.z;
      this.w = (float) other.w;
   }

   public Tuple4() {
   }
}
