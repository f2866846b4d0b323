/**
 * An axis-aligned box between two corners; every change returns a new box.
 */
public class BoundingBox {
   public final double minX;
   public final double minY;
   public final double minZ;
   public final double maxX;
   public final double maxY;
   public final double maxZ;

   /** The corners may come in any order; each axis is sorted. */
   public BoundingBox(double x1, double y1, double z1, double x2, double y2, double z2) {
      this.minX = Math.min(x1, x2);
      this.minY = Math.min(y1, y2);
      this.minZ = Math.min(z1, z2);
      this.maxX = Math.max(x1, x2);
      this.maxY = Math.max(y1, y2);
      this.maxZ = Math.max(z1, z2);
   }

   /** The box between the two corners. */
   public BoundingBox(BlockPos2 from, BlockPos2 to) {
      // The far corner is a bound, not a block included: from (0,0,0) to (1,1,1) covers one unit
      // cube, and equal positions give an empty box.
      this(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
   }

   public BoundingBox offset(double dx, double dy, double dz) {
      return new BoundingBox(this.minX + dx, this.minY + dy, this.minZ + dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
   }

   /** Grows every side outward by the given amounts (shrinks for negative ones). */
   public BoundingBox inflate(double dx, double dy, double dz) {
      return this.expand(dx, dy, dz);
   }

   public BoundingBox expand(double dx, double dy, double dz) {
      // A negative amount past the box's size is re-sorted by the constructor: x 0..1 inflated by
      // -1 gives x 0..1 again, not an inverted box.
      return new BoundingBox(this.minX - dx, this.minY - dy, this.minZ - dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
   }

   /** Stretches the box along a motion: a negative amount moves the min side, a positive one the max side. */
   public BoundingBox addCoord(double dx, double dy, double dz) {
      // A box with y 0..1 stretched by dy -2 spans y -2..1.
      return new BoundingBox(this.minX + Math.min(dx, 0.0D), this.minY + Math.min(dy, 0.0D), this.minZ + Math.min(dz, 0.0D),
            this.maxX + Math.max(dx, 0.0D), this.maxY + Math.max(dy, 0.0D), this.maxZ + Math.max(dz, 0.0D));
   }

   /** True when the point lies strictly inside. */
   public boolean contains(Vec3 point) {
      // A point on a face counts as outside.
      return point.x > this.minX && point.x < this.maxX && point.y > this.minY && point.y < this.maxY
            && point.z > this.minZ && point.z < this.maxZ;
   }

   /** Whether the two boxes overlap (touching faces do not count). */
   public boolean intersects(BoundingBox other) {
      return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY
            && other.maxZ > this.minZ && other.minZ < this.maxZ;
   }

   /**
    * How far the other box may move along x (by at most the offset) before it meets this box; the
    * offset unchanged when the boxes don't share a y and z range.
    */
   public double calculateXOffset(BoundingBox other, double offset) {
      if (other.maxY <= this.minY || other.minY >= this.maxY || other.maxZ <= this.minZ || other.minZ >= this.maxZ) {
         return offset;
      }
      // Clamped only when the other box lies wholly on the side it moves toward; boxes already
      // overlapping keep the full offset. Example: this.minX 5, other.maxX 3, offset 4 gives 2.
      if (offset > 0.0D && other.maxX <= this.minX) {
         return Math.min(offset, this.minX - other.maxX);
      }
      if (offset < 0.0D && other.minX >= this.maxX) {
         // Mirror case: the result is negative or zero, never past the touching point.
         return Math.max(offset, this.maxX - other.minX);
      }
      return offset;
   }

   /** As {@link #calculateXOffset} along y. */
   public double calculateYOffset(BoundingBox other, double offset) {
      if (other.maxX <= this.minX || other.minX >= this.maxX || other.maxZ <= this.minZ || other.minZ >= this.maxZ) {
         return offset;
      }
      if (offset > 0.0D && other.maxY <= this.minY) {
         return Math.min(offset, this.minY - other.maxY);
      }
      if (offset < 0.0D && other.minY >= this.maxY) {
         return Math.max(offset, this.maxY - other.minY);
      }
      return offset;
   }

   /** As {@link #calculateXOffset} along z. */
   public double calculateZOffset(BoundingBox other, double offset) {
      if (other.maxX <= this.minX || other.minX >= this.maxX || other.maxY <= this.minY || other.minY >= this.maxY) {
         return offset;
      }
      if (offset > 0.0D && other.maxZ <= this.minZ) {
         return Math.min(offset, this.minZ - other.maxZ);
      }
      if (offset < 0.0D && other.minZ >= this.maxZ) {
         return Math.max(offset, this.maxZ - other.minZ);
      }
      return offset;
   }
}
