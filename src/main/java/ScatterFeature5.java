/*
 * Scatters scatterBlock around an origin over 64 tries, filling a spot only where scatterBlock can
 * be placed and the block beneath is supportBlock. It returns true however many blocks were
 * placed.
 */
import java.util.Random;

public class ScatterFeature5 extends AbstractSpawnRule {

   @Override
   public boolean tryPlace(World2 world, Random random, BlockPos2 origin) {
      String[] flags = World2.controlFlags();

      for(int attempt = 0; attempt < 64; ++attempt) {
         // Each nextInt(8) - nextInt(8) spans -7 to 7 on x and z, and the y pair spans -3 to 3,
         // with offsets near zero most likely.
         BlockPos2 pos = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if(flags != null) {
            break;
         }

         boolean canPlace = Blocks.scatterBlock.canPlaceBlockAt(world, pos);
         if(flags != null) {
            return canPlace;
         }

         if(canPlace) {
            BlockPos2 target = pos.down();
            if(flags == null) {
               // only placed on top of the support block
               if(world.getBlockState(target).getBlock() != Blocks.supportBlock) {
                  continue;
               }

               target = pos;
            }

            world.setBlockState(target, Blocks.scatterBlock.getDefaultState(), 2);
         }
      }

      return true;
   }
}
