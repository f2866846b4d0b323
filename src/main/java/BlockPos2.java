/**
 * The immutable position of one block; neighbours and offsets come back as new positions.
 */
public class BlockPos2 extends BlockPos3 {

   public BlockPos2(int x, int y, int z) {
      super(x, y, z);
   }

   public BlockPos2(Vec3 vec) {
      // Flooring rather than casting puts negative coordinates in the right block: -0.5 gives -1,
      // not 0.
      this(Math.floor(vec.x), Math.floor(vec.y), Math.floor(vec.z));
   }

   public BlockPos2(BlockPos3 pos) {
      super(pos.getX(), pos.getY(), pos.getZ());
   }

   public double minX() {
      return this.getX();
   }

   public double minZ() {
      return this.getZ();
   }

   public BlockPos2(double x, double y, double z) {
      super(x, y, z);
   }

   /** The block position of the entity's feet. */
   public BlockPos2(Entity3 entity) {
      this(entity.posX, entity.posY, entity.posZ);
   }

   public BlockPos2 add(int dx, int dy, int dz) {
      // A zero offset gives this same object back, not a copy; offset(facing, 0) does the same.
      return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos2(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
   }

   public BlockPos2 offset(int dx, int dy, int dz) {
      return this.add(dx, dy, dz);
   }

   public BlockPos2 offset(Direction3 facing) {
      return this.offset(facing, 1);
   }

   /** The next position on the face a wall-mounted block's direction points to. */
   public BlockPos2 offset(Direction facing) {
      return this.offset(facing.getFace(), 1);
   }

   public BlockPos2 offset(Direction3 facing, int n) {
      return n == 0 ? this : new BlockPos2(this.getX() + facing.getOffsetX() * n, this.getY() + facing.getOffsetY() * n,
            this.getZ() + facing.getOffsetZ() * n);
   }

   /** The spot on the ground: one block up from the ground block (the bonus chest's walk down ends on it). */
   public BlockPos2 flatten() {
      // Just one block up; no search for the ground happens here.
      return this.up();
   }

   public BlockPos2 up() {
      return this.offset(Direction3.UP, 1);
   }

   public BlockPos2 up(int n) {
      return this.offset(Direction3.UP, n);
   }

   public BlockPos2 down() {
      return this.offset(Direction3.DOWN, 1);
   }

   public BlockPos2 down(int n) {
      return this.offset(Direction3.DOWN, n);
   }

   public BlockPos2 north() {
      return this.offset(Direction3.NORTH, 1);
   }

   public BlockPos2 south() {
      return this.offset(Direction3.SOUTH, 1);
   }

   public BlockPos2 west() {
      return this.offset(Direction3.WEST, 1);
   }

   public BlockPos2 east() {
      return this.offset(Direction3.EAST, 1);
   }

   public BlockPos2 south(int n) {
      return this.offset(Direction3.SOUTH, n);
   }

   public BlockPos2 east(int n) {
      return this.offset(Direction3.EAST, n);
   }

   public double distanceSq(double x, double y, double z) {
      return this.distanceSqToPoint(x, y, z);
   }

   public double distanceSq(BlockPos3 other) {
      return this.distanceSqToPos(other);
   }

   public double distanceSqTo(BlockPos3 other) {
      return this.distanceSqToPos(other);
   }

   public BlockPos2 crossProduct(BlockPos3 other) {
      BlockPos3 c = super.cross(other);
      // Treats both positions as vectors; the result comes back as an immutable BlockPos2.
      return new BlockPos2(c.getX(), c.getY(), c.getZ());
   }

   /** A fixed copy of where this position is now, unaffected if a mutable subclass moves later. */
   public BlockPos2 toImmutable() {
      // Always a new object, even when this one is already immutable.
      return new BlockPos2(this.getX(), this.getY(), this.getZ());
   }

   /** Every position in the box spanned by two corners, both inclusive, as new immutable positions. */
   public static Iterable<BlockPos2> getAllInBox(BlockPos2 from, BlockPos2 to) {
      // Corners are sorted per axis first, so any two opposite corners give the same box: (3,0,5)
      // and (1,2,4) span x 1-3, y 0-2, z 4-5.
      return new Span(new BlockPos2(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ())),
            new BlockPos2(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ())));
   }

   /** The position that callers move with set(x, y, z) and reuse. */
   public static class Mutable extends MutableBlockPos {
      public Mutable() {
      }

      public Mutable(int x, int y, int z) {
         super(x, y, z);
      }
   }
}
