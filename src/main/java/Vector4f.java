/*
 * A four-float vector that adds no behaviour to Tuple4; every constructor delegates to it.
 */
import java.io.Serializable;

public class Vector4f extends Tuple4 implements Serializable {
   public static final long serialVersionUID = -3517736544731446513L;

   public Vector4f(float x, float y, float z, float w) {
      super(x, y, z, w);
   }

   public Vector4f(float[] values) {
      super(values);
   }

   public Vector4f(Vector4f vector) {
      super(vector);
   }

   public Vector4f(Tuple4 tuple) {
      super(tuple);
   }

   public Vector4f(Tuple2 tuple) {
      super(tuple);
   }

   /**
    * Components are left to Tuple4's no-argument constructor.
    */
   public Vector4f() {
   }
}
