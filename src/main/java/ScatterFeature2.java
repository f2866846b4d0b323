/*
 * Tries up to 64 random positions near origin and places the block's default state at each air
 * position where the block can stay.
 */
import java.util.Random;

public class ScatterFeature2 extends AbstractSpawnRule {
   private final Block block;

   public ScatterFeature2(Block block) {
      this.block = block;
   }

   @Override
   public boolean tryPlace(World2 world, Random random, BlockPos2 origin) {
      String[] flags = World2.getFlags();
      int attempt = 0;

      while(attempt < 64) {
         // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3.
         BlockPos2 pos = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         // A non-null flag array ends the loop before any placement.
         if (flags != null) {
            break;
         }

         if (world.isAirBlock(pos) && (!world.provider.hasNoSky() || pos.getY() < 255) && this.block.canBlockStay(world, pos, this.block.getDefaultState())) {
            world.setBlockState(pos, this.block.getDefaultState(), 2);
         }

         ++attempt;
      }

      return true;
   }
}
