/**
 * A position whose coordinates live in its own fields, while the superclass is always built at
 * 0,0,0; the overridden getters read these fields. The set method and the static setX, setY and
 * setZ change coordinates in place, and the static ones return the value written. GridIterator
 * uses them to advance one instance without allocating.
 */
public class MutableBlockPos extends BlockPos2 {
   private int x;
   private int y;
   private int z;

   public MutableBlockPos() {
      this(0, 0, 0);
   }

   public MutableBlockPos(int x, int y, int z) {
      super(0, 0, 0);
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public int getX() {
      return this.x;
   }

   @Override
   public int getY() {
      return this.y;
   }

   @Override
   public int getZ() {
      return this.z;
   }

   public MutableBlockPos set(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      return this;
   }

   @Override
   public BlockPos3 cross(BlockPos3 other) {
      return super.crossProduct(other);
   }

   public static int setX(MutableBlockPos pos, int x) {
      pos.x = x;
      return x;
   }

   public static int setY(MutableBlockPos pos, int y) {
      pos.y = y;
      return y;
   }

   public static int setZ(MutableBlockPos pos, int z) {
      pos.z = z;
      return z;
   }
}
