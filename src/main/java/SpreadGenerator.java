/*
 * Drops down from the given position past blocks of two particular shapes, and if it lands on dirt
 * or grass it places the target state one block above. Around that base it then fills non-solid
 * blocks with the fill state in three shrinking square layers, leaving corner cells to chance.
 */
import java.util.Random;

public class SpreadGenerator extends AbstractSpawnRule {
   private final DataContainer fillState;
   private final DataContainer targetState;

   public SpreadGenerator(DataContainer targetState, DataContainer fillState) {
      super(false);
      this.targetState = targetState;
      this.fillState = fillState;
   }

   @Override
   public boolean generate(World2 world, Random random, BlockPos2 pos) {
      String[] flags = World2.getFlags();

      // move down while the current position holds one of the two passable shapes
      while(true) {
         BlockState2 state = world.getBlockState(pos).getStorage();
         if (state.getShape() != ShapeOption.subclassedDefault
                 && (flags != null || state.getShape() != ShapeOption.fullY512)) {
            break;
         }

         // Stopping at y 0 keeps the descent from going below the bottom.
         if (flags != null || pos.getY() <= 0) {
            break;
         }

         pos = pos.down();
      }

      BlockPos2 base = pos;
      BlockState2 ground = world.getBlockState(pos).getStorage();
      if (flags == null) {
         if (ground != Blocks.dirt && ground != Blocks.grass) {
            // Any other ground leaves the world unchanged but still reports success.
            return true;
         }

         base = pos.up();
         setBlock(world, base, this.targetState);
      }

      for(int y = base.getY(); y <= base.getY() + 2; ++y) {
         // Half-widths of 2, 1 and 0 for the three layers give a 5x5 square, a 3x3 square and a
         // single cell.
         int range = 2 - (y - base.getY());
         int x = base.getX() - range;

         if (flags != null) {
            return (x & 1) != 0;
         }

         while(x <= base.getX() + range) {
            int dx = x - base.getX();
            int z = base.getZ() - range;

            while(z <= base.getZ() + range) {
               int dz = z - base.getZ();

               // Corner cells are placed only when nextInt(2) is nonzero, so about half the time;
               // on the top layer the range is 0, so its single cell counts as a corner too.
               if (Math.abs(dx) != range || Math.abs(dz) != range || random.nextInt(2) != 0) {
                  BlockPos2 target = new BlockPos2(x, y, z);
                  if (!world.getBlockState(target).getStorage().isSolid()) {
                     setBlock(world, target, this.fillState);
                  }
               }

               ++z;
            }

            ++x;
         }
      }

      return true;
   }
}
