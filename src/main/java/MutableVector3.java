/*
 * Mutable 3D vector of doubles that adds cross product, normalization, dot product, length and
 * angle operations on the x, y and z fields it inherits from Vector34. The constructors hand their
 * argument to the parent constructors, which copy from other vector types or from an array. The
 * in-place operations overwrite this vector's own fields.
 */
import java.io.Serializable;

public class MutableVector3 extends Vector34 implements Serializable {
   public static final long serialVersionUID = 3761969948420550442L;

   public MutableVector3() {
   }

   public MutableVector3(double x, double y, double z) {
      super(x, y, z);
   }

   public MutableVector3(MutableVector3 other) {
      super(other);
   }

   public MutableVector3(Vector34 other) {
      super(other);
   }

   public MutableVector3(Vector3i other) {
      super(other);
   }

   public MutableVector3(Vector33 other) {
      super(other);
   }

   public MutableVector3(double[] values) {
      super(values);
   }

   /**
    * All three components go into locals before any field is assigned, so this vector may also be
    * first or second and the original values are still used; e.g. (1,0,0) × (0,1,0) gives (0,0,1).
    */
   public final void cross(MutableVector3 first, MutableVector3 second) {
      double crossX = first.y * second.z - first.z * second.y;
      double crossY = second.x * first.z - second.z * first.x;
      double crossZ = first.x * second.y - first.y * second.x;
      this.x = crossX;
      this.y = crossY;
      this.z = crossZ;
   }

   /**
    * Scales by the reciprocal of other's length, e.g. (3,0,4) has length 5 and yields (0.6,0,0.8);
    * a zero-length input makes the scale infinite and every component NaN.
    */
   public final void setNormalized(MutableVector3 other) {
      double scale = 1.0D / Math.sqrt(other.x * other.x + other.y * other.y + other.z * other.z);
      this.x = other.x * scale;
      this.y = other.y * scale;
      this.z = other.z * scale;
   }

   public final void normalize() {
      double scale = 1.0D / Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
      this.x *= scale;
      this.y *= scale;
      this.z *= scale;
   }

   public final double dot(MutableVector3 other) {
      return this.x * other.x + this.y * other.y + this.z * other.z;
   }

   public final double lengthSquared() {
      return this.x * this.x + this.y * this.y + this.z * this.z;
   }

   public final double length() {
      return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
   }

   /**
    * The cosine is the dot product over the product of both lengths; when names is null it is
    * clamped to [-1,1] because rounding can push it just outside that range, where Math.acos
    * returns NaN.
    */
   public final double angle(MutableVector3 other) {
      String[] names = World2.names();
      double cos = this.dot(other) / (this.length() * other.length());
      if (names != null) {
         // alternate path: anything above -1 (or NaN) becomes 1
         if (!(cos <= -1.0D)) {
            cos = 1.0D;
         }
      } else {
         if (cos < -1.0D) {
            cos = -1.0D;
         }

         if (cos > 1.0D) {
            cos = 1.0D;
         }
      }

      return Math.acos(cos);
   }
}
