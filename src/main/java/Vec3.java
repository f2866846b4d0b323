/**
 * A double vector whose arithmetic returns new vectors; the fields come from {@link Vector3}.
 */
public class Vec3 extends Vector3 {

   public Vec3(double x, double y, double z) {
      super(x, y, z);
   }

   public Vec3 addVector(double dx, double dy, double dz) {
      return new Vec3(this.x + dx, this.y + dy, this.z + dz);
   }

   /** This vector minus the other one. */
   public Vec3 subtract(Vec3 other) {
      return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z);
   }

   public Vec3 subtract(double x, double y, double z) {
      return new Vec3(this.x - x, this.y - y, this.z - z);
   }

   public Vec3 add(Vec3 other) {
      return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z);
   }

   public Vec3 crossProduct(Vec3 other) {
      // Perpendicular to both vectors, and order matters: a × b = −(b × a). For example, (1,0,0) ×
      // (0,1,0) = (0,0,1).
      return new Vec3(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z,
            this.x * other.y - this.y * other.x);
   }

   /** The unit vector in this direction, or the zero vector for a (near) zero length. */
   public Vec3 normalize() {
      double length = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
      // Below a length of 1e-4 the division is skipped and the zero vector returned, so callers
      // must not assume a unit result.
      return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.x / length, this.y / length, this.z / length);
   }

   /**
    * Squared, with no square root; compare it against squared distances.
    */
   public double squareDistanceTo(Vec3 other) {
      double dx = other.x - this.x;
      double dy = other.y - this.y;
      double dz = other.z - this.z;
      return dx * dx + dy * dy + dz * dz;
   }
}
