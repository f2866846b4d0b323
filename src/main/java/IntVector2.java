import java.io.Serializable;

/**
 * Base of the float two-component points and vectors: the components and the ways to build them.
 */
public abstract class IntVector2 implements Serializable {
   public float x, y;

   public IntVector2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public IntVector2(float[] values) {
      // Reads only the first two entries; a shorter array throws.
      this.x = values[0];
      this.y = values[1];
   }

   public IntVector2(IntVector2 other) {
      this.x = other.x;
      this.y = other.y;
   }

   public IntVector2(Tuple2d other) {
      // The doubles are narrowed to float.
      this.x = (float) other.x;
      this.y = (float) other.y;
   }

   public IntVector2() {
   }
}
