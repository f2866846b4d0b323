/*
 * Scatters one cluster block state near a point: the point first sinks past empty or passable
 * blocks, stopping at height zero, then 128 random nearby tries set the state wherever the target
 * is air and the block allows placement.
 */
import java.util.Random;

public class ClusterFeature2 extends AbstractSpawnRule {
   private final DataContainer blockState;

   public ClusterFeature2(ClusterBlock.Variant type) {
      super();
      this.blockState = Blocks.CLUSTER.getDefaultState().with(ClusterBlock.PROPERTY, type);
   }

   @Override
   public boolean tryPlace(World2 worldIn, Random rand, BlockPos2 position) {
      BlockState2 block;

      // Move down through empty or passable blocks to the ground
      while(((block = worldIn.getState(position).getStorage()).getShape() == ShapeOption.subclassedDefault || block.getShape() == ShapeOption.passable) && position.getY() > 0) {
         position = position.down();
      }

      for(int i = 0; i < 128; ++i) {
         // Each difference of two draws gives -7..7 horizontally and -3..3 vertically, weighted
         // toward zero offset.
         BlockPos2 target = position.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
         if(worldIn.isAir(target) && Blocks.CLUSTER.canPlaceBlock(worldIn, target, blockState)) {
            worldIn.setBlockState(target, blockState, 2);
         }
      }

      return true;
   }
}
