/**
 * Final integer x, y, z triple; the public constructor takes an extra SyntheticTag argument that
 * it ignores.
 */
public class BlockPos {
   public final int x;
   public final int y;
   public final int z;

   private BlockPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public BlockPos(int x, int y, int z, SyntheticTag tag) {
      this(x, y, z);
   }
}
