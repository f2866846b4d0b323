/*
 * A four-component double vector built on Tuple2 that adds length, dot product, normalisation and
 * angle. The constructors accept arrays, other tuples and vectors, and also a three-component
 * vector whose w becomes 0, as setFromVec3 does. magnitude and dotProduct feed angleTo. The two
 * normalise methods compute the same reciprocal length, one reading another vector and the other
 * rewriting this vector.
 */
import java.io.Serializable;

public class Vector4d extends Tuple2 implements Serializable {
   public static final long serialVersionUID = 3938123424117448700L;

   public Vector4d(double x, double y, double z, double w) {
      super(x, y, z, w);
   }

   public Vector4d(double[] v) {
      super(v);
   }

   public Vector4d(Vector4d v1) {
      super(v1);
   }

   public Vector4d(MutableVector4f v1) {
      super(v1);
   }

   public Vector4d(Tuple4 t1) {
      super(t1);
   }

   public Vector4d(Tuple2 t1) {
      super(t1);
   }

   public Vector4d(Vector34 v1) {
      super(v1.x, v1.y, v1.z, 0.0D);
   }

   public Vector4d() {
      super();
   }

   public final void setFromVec3(Vector34 v1) {
      this.x = v1.x;
      this.y = v1.y;
      this.z = v1.z;
      this.w = 0.0D;
   }

   public final double magnitude() {
      return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w);
   }

   public final double squaredMagnitude() {
      return this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
   }

   public final double dotProduct(Vector4d v1) {
      return this.x * v1.x + this.y * v1.y + this.z * v1.z + this.w * v1.w;
   }

   public final void normalizeFrom(Vector4d v1) {
      // Multiplies by a single reciprocal instead of dividing four times; a zero-length source
      // gives Infinity and then NaN components.
      double d1 = 1.0D / Math.sqrt(v1.x * v1.x + v1.y * v1.y + v1.z * v1.z + v1.w * v1.w);
      this.x = v1.x * d1;
      this.y = v1.y * d1;
      this.z = v1.z * d1;
      this.w = v1.w * d1;
   }

   public final void normalizeInPlace() {
      // For example, (1,1,1,1) has length 2, so each component becomes 0.5.
      double d = 1.0D / Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w);
      this.x *= d;
      this.y *= d;
      this.z *= d;
      this.w *= d;
   }

   public final double angleTo(Vector4d v1) {
      // The cosine is the dot product over both lengths, and a zero vector on either side gives
      // NaN, which the clamps below do not catch.
      double d = this.dotProduct(v1) / (this.magnitude() * v1.magnitude());
      // Rounding can push the ratio just past ±1, where acos returns NaN; clamping keeps parallel
      // vectors at 0 and opposite ones at π.
      if(d < -1.0D) {
         d = -1.0D;
      }

      if(d > 1.0D) {
         d = 1.0D;
      }

      return Math.acos(d);
   }

}
