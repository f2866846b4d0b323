import java.util.Random;

/**
 * Climbs from the given position until y reaches 128, trying to place a DEFAULT block at each
 * replaceable position it passes. The block's side flag is set for the first side it can attach
 * to. At a non-replaceable position it instead shifts x and z by -3 to 3 before stepping up. It
 * always reports success.
 */
public class OrientedPlacer extends AbstractSpawnRule {
   public OrientedPlacer() {
   }
   @Override
   public boolean tryPlace(World2 world, Random random, BlockPos2 pos) {
      
      while (pos.getY() < 128) {
         if (world.isReplaceable(pos)) {
            for (Direction3 facing : Direction3$Group.SIDES.toArray()) {
               if (BlockKinds.DEFAULT.canAttach(world, pos, facing)) {
                  DataContainer blockstate = BlockKinds.DEFAULT.getDefaultState().with(VineBlock.NORTH, facing == Direction3.NORTH).with(VineBlock.EAST, facing == Direction3.EAST)
                        .with(VineBlock.SOUTH, facing == Direction3.SOUTH).with(VineBlock.WEST, facing == Direction3.WEST);
                  world.setBlockState(pos, blockstate, 2);
                  // Only the first attachable side is used, so at most one side flag is true.
                  break;
               }
            }
         } else {
            // Each offset is a difference of two nextInt(4) draws, giving a range of -3 to 3 that
            // clusters near 0.
            pos = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
         }

         pos = pos.up();
      }

      return true;
   }
}
