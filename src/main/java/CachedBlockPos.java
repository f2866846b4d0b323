/**
 * Mutable block position that can cache its neighbours, so repeated one-step offsets return the
 * same objects instead of allocating new ones after the first lookup. Coordinates live in this
 * class's own fields and not in the base class. Moving the position with setPos marks it dirty.
 * The next one-step offset then shifts each cached neighbour along before returning one. Each
 * neighbour caches its own neighbours with one level less, so the cache forms a tree whose depth
 * is the starting level.
 */
public class CachedBlockPos extends BlockPos2 {
   private int x;
   private int y;
   private int z;
   // Remaining depth of the neighbour cache; at zero, offsets are not cached
   private final int level;
   private CachedBlockPos[] neighbors;
   /**
    * Set by setPos and cleared by refreshChildren; while it is set, the cached neighbours still
    * hold their old coordinates.
    */
   private boolean dirty;

   public CachedBlockPos(int x, int y, int z) {
      this(x, y, z, 0);
   }

   public CachedBlockPos(double x, double y, double z) {
      this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
   }

   public CachedBlockPos(int x, int y, int z, int level) {
      // The base coordinates stay at the origin, and every getter below reads this class's own
      // fields instead.
      super(0, 0, 0);
      this.x = x;
      this.y = y;
      this.z = z;
      this.level = level;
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

   public void setPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.dirty = true;
   }

   public void setPosRounded(double x, double y, double z) {
      this.setPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
   }

   @Override
   public BlockPos2 offset(Direction3 facing) {
      // At level zero nothing is cached, and a fresh position comes from the base class.
      if (this.level <= 0) {
         return super.offset(facing, 1);
      } else {
         if (this.neighbors == null) {
            this.neighbors = new CachedBlockPos[Direction3.DIRECTIONS.length];
         }

         // This must run before the lookup, or a neighbour cached before the last setPos would be
         // returned at its old place.
         if (this.dirty) {
            this.refreshChildren();
         }

         int index = facing.getIndex();
         CachedBlockPos neighbor = this.neighbors[index];
         if (neighbor == null) {
            int nx = this.x + facing.getOffsetX();
            int ny = this.y + facing.getOffsetY();
            int nz = this.z + facing.getOffsetZ();
            // Example: at level 3, a facing with offset (1,0,0) from (5,2,7) gives a child at
            // (6,2,7) with level 2, so that child caches one step less deep.
            neighbor = new CachedBlockPos(nx, ny, nz, this.level - 1);
            this.neighbors[index] = neighbor;
         }

         return neighbor;
      }
   }

   @Override
   public BlockPos2 offset(Direction3 direction, int distance) {
      // Only single steps go through the cache; longer steps use the base class.
      return (BlockPos2)(distance == 1 ? this.offset(direction) : super.offset(direction, distance));
   }

   // Moves the cached neighbours along after this position changed
   private void refreshChildren() {
      for(int i = 0; i < 6; ++i) {
         CachedBlockPos neighbor = this.neighbors[i];
         if (neighbor != null) {
            Direction3 direction = Direction3.DIRECTIONS[i];
            // setPos on the child marks it dirty too, so its own children are moved lazily on its
            // next offset.
            neighbor.setPos(this.x + direction.getOffsetX(), this.y + direction.getOffsetY(), this.z + direction.getOffsetZ());
         }
      }

      this.dirty = false;
   }

   public static Iterable betweenClosed(BlockPos2 from, BlockPos2 to) {
      // Each axis is sorted so min and max hold the lower and upper corners whatever order the
      // arguments come in. For example, (3,0,5) and (1,2,4) give (1,0,4) and (3,2,5).
      BlockPos2 min = new BlockPos2(Math.min(from.getX(), to.getX()), Math.min(from.getY(), to.getY()), Math.min(from.getZ(), to.getZ()));
      BlockPos2 max = new BlockPos2(Math.max(from.getX(), to.getX()), Math.max(from.getY(), to.getY()), Math.max(from.getZ(), to.getZ()));
      return new PosBox(min, max);
   }

   public BlockPos2 toImmutable() {
      // Copies the current coordinates into a new BlockPos2 that later setPos calls do not change.
      return new BlockPos2(this.getX(), this.getY(), this.getZ());
   }
}
