import java.util.Random;

/**
 * Places up to three overlapping rough spheres of the block near the first supported spot
 * found below pos.
 */
public class SpreadSpawnRule extends AbstractSpawnRule {
   private final BlockState2 block;
   private final int startRadius;

   public SpreadSpawnRule(BlockState2 block, int startRadius) {
      super(false);
      this.block = block;
      this.startRadius = startRadius;
   }

   @Override
   public boolean tryPlace(World2 world, Random random, BlockPos2 pos) {
      // Sink down until the block below is one of the supporting ground blocks
      while (pos.getY() > 3) {
         if (world.isSolidAt(pos.down())) {
            BlockState2 below = world.getChunk(pos.down()).getState();
            if (below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.STONE) {
               break;
            }
         }

         pos = pos.down();
      }

      // Reaching height 3 without support places nothing and reports failure.
      if (pos.getY() <= 3) {
         return false;
      }

      int radius = this.startRadius;

      // The radius never changes inside the loop, so a negative startRadius places nothing yet
      // still returns true.
      for (int attempt = 0; radius >= 0 && attempt < 3; ++attempt) {
         int sizeX = radius + random.nextInt(2);
         int sizeY = radius + random.nextInt(2);
         int sizeZ = radius + random.nextInt(2);
         // Mean of the three sizes plus a half, e.g. radius 2 with sizes 2, 3, 2 gives 7 * 0.333 +
         // 0.5, about 2.83.
         float blobRadius = (sizeX + sizeY + sizeZ) * 0.333F + 0.5F;

         for (BlockPos2 target : BlockPos2.getAllInBox(pos.offset(-sizeX, -sizeY, -sizeZ), pos.offset(sizeX, sizeY, sizeZ))) {
            double distanceSq = target.distanceSq(pos);
            double radiusSq = blobRadius * blobRadius;
            if (distanceSq <= radiusSq) {
               world.setBlock(target, this.block.getDefaultState(), 4);
            }
         }

         // Each next center moves from -(radius+1) to radius on x and z, and 0 or 1 down.
         pos = pos.offset(-(radius + 1) + random.nextInt(2 + radius * 2), 0 - random.nextInt(2), -(radius + 1) + random.nextInt(2 + radius * 2));
      }

      return true;
   }
}
