/*
 * Makes 64 random tries near an origin to place one fixed block state, which configure builds from
 * a block and a property value. A try places the block only on an empty spot that the block
 * accepts.
 */
import java.util.Random;

public class RandomScatterGenerator extends AbstractSpawnRule {
   private Block world;
   private DataContainer featureConfig;

   public RandomScatterGenerator(Block filter, EntityRef ref) {
      this.configure(filter, ref);
   }

   public void configure(Block filter, EntityRef ref) {
      this.world = filter;
      this.featureConfig = filter.getDefaultState().withProperty(filter.getTypeProperty(), ref);
   }

   @Override
   public boolean tryPlace(World2 level, Random random, BlockPos2 origin) {
      String[] flags = World2.getFlags();

      for(int attempt = 0; attempt < 64; ++attempt) {
         // Each axis offset is a difference of two random draws, so x and z range from -7 to 7 and
         // y from -3 to 3, with small offsets most likely.
         BlockPos2 pos = origin.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if(flags != null) {
            break;
         }

         // below the height limit only matters when the dimension has a ceiling
         if(level.isEmpty(pos) && (!level.provider.hasNoSky() || pos.getY() < 255) && this.world.canPlaceAt(level, pos, this.featureConfig)) {
            // Update flag 2 is passed unchanged to setBlockState.
            level.setBlockState(pos, this.featureConfig, 2);
         }
      }

      // Returns true even when no try placed a block.
      return true;
   }
}
