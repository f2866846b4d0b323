/*
 * A block that drops when there is flow directly beneath it and, when clicked or activated, jumps
 * to a random nearby position. Placement and any neighbour change schedule a tick after tickRate,
 * and that tick runs spreadPower. spreadPower either spawns a falling FlowEntity or moves the
 * block straight down itself. spawnParticles searches for a destination: on the remote side it
 * only draws a particle trail, and elsewhere it moves the stored state. The block is neither
 * opaque nor full, always survives and returns no drop type.
 */
import java.util.Random;

public class RedstoneWireBlock extends BlockState2 {
   /** The power a redstone wire carries, as the diodes read it. */
   public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);

   public RedstoneWireBlock() {
      super(ShapeOption.blockShape, ConfigSource.defaultSource);
      // Insets the box by 1/16 on x and z (0.0625 to 0.9375) and keeps it full height.
      this.setBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
   }

   @Override
   public void onBlockAdded(World2 world, BlockPos2 blockPos, DataContainer state) {
      // The delay comes from tickRate, five ticks, so spreadPower runs later through updateTick
      // rather than during placement.
      world.scheduleUpdate(blockPos, this, this.tickRate(world));
   }

   @Override
   public void onNeighborChanged(World2 world, BlockPos2 blockPos, DataContainer state, BlockState2 block) {
      world.scheduleUpdate(blockPos, this, this.tickRate(world));
   }

   @Override
   public void updateTick(World2 world, BlockPos2 blockPos, DataContainer state, Random random) {
      this.spreadPower(world, blockPos);
   }

   private void spreadPower(World2 world, BlockPos2 blockPos) {
      // Acts only when there is flow directly below, and the y check keeps positions below zero
      // from moving.
      if(FluidFlowBlock.hasFlowAt(world, blockPos.down()) && blockPos.getY() >= 0) {
         // Half-width of the cube that must be loaded before an entity is spawned: 32 blocks in
         // each direction.
         int maxRange = 32;
         // Falls as an entity when the surrounding area is loaded, otherwise moves straight down
         if(!FluidFlowBlock.enabled && world.isAreaLoaded(blockPos.add(-maxRange, -maxRange, -maxRange), blockPos.add(maxRange, maxRange, maxRange))) {
            // The entity starts at the block's horizontal centre (x + 0.5, z + 0.5) and carries
            // the default state, and the return skips the direct move.
            world.spawnEntity(new FlowEntity(world, blockPos.getX() + 0.5F, blockPos.getY(), blockPos.getZ() + 0.5F, this.getDefaultState()));
            return;
         }

         // On the direct path the block is removed first, so the downward walk starts from an air
         // position.
         world.setBlockToAir(blockPos);

         BlockPos2 below = blockPos;

         // Steps down while flow continues and stops at y 0 at the latest, so the loop ends even
         // in an unbroken column of flow.
         while(FluidFlowBlock.hasFlowAt(world, below) && below.getY() > 0) {
            below = below.down();
         }

         // If the walk ended at y 0, nothing is placed and the block is simply gone.
         if(below.getY() > 0) {
            world.setBlockState(below, this.getDefaultState(), 2);
         }
      }

   }

   @Override
   public boolean onBlockActivated(World2 world, BlockPos2 blockPos, DataContainer state, Player2 player, Direction3 direction, float dx, float dy, float dz) {
      this.spawnParticles(world, blockPos);
      return true;
   }

   @Override
   public void onBlockClicked(World2 world, BlockPos2 blockPos, Player2 player) {
      this.spawnParticles(world, blockPos);
   }

   private void spawnParticles(World2 world, BlockPos2 blockPos) {
      DataContainer data = world.getBlockState(blockPos);
      // Does nothing unless the position currently holds this block.
      if(data.getStorage() == this) {
         // Makes up to 1000 random tries, and if none finds a destination the block stays where it
         // is.
         for(int i = 0; i < 1000; ++i) {
            // Each offset is the difference of two draws, so x and z fall in -15..15 and y in
            // -7..7, with values near zero most likely.
            BlockPos2 blockPos2 = blockPos.add(world.random.nextInt(16) - world.random.nextInt(16), world.random.nextInt(8) - world.random.nextInt(8), world.random.nextInt(16) - world.random.nextInt(16));
            // The destination's storage must have shape subclassedDefault, and the first match
            // ends the search.
            if(world.getBlockState(blockPos2).getStorage().shape == ShapeOption.subclassedDefault) {
               // The remote side only draws the trail and returns without changing blocks; the
               // actual move happens where isRemote is false.
               if(world.isRemote) {
                  for(int j = 0; j < 128; ++j) {
                     // lerpVal picks a point on the line from the destination to the origin: 0
                     // gives the destination and 1 gives the origin.
                     double lerpVal = world.random.nextDouble();
                     // Each velocity component lies in [-0.1, 0.1).
                     float vxd = (world.random.nextFloat() - 0.5F) * 0.2F;
                     float vyd = (world.random.nextFloat() - 0.5F) * 0.2F;
                     float vzd = (world.random.nextFloat() - 0.5F) * 0.2F;
                     double x = (double)blockPos2.getX() + (double)(blockPos.getX() - blockPos2.getX()) * lerpVal + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                     // The y jitter spans [-0.5, 0.5) around the block's base, while x and z are
                     // centred by the added 0.5.
                     double y = (double)blockPos2.getY() + (double)(blockPos.getY() - blockPos2.getY()) * lerpVal + world.random.nextDouble() * 1.0D - 0.5D;
                     double z = (double)blockPos2.getZ() + (double)(blockPos.getZ() - blockPos2.getZ()) * lerpVal + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                     world.spawnParticle(ParticleType.teleport, x, y, z, (double)vxd, (double)vyd, (double)vzd, new int[0]);
                  }

                  return;
               }

               // The state is copied to the destination before the origin is cleared, so the same
               // data is moved rather than recreated.
               world.setBlockState(blockPos2, data, 2);
               world.setBlockToAir(blockPos);
               return;
            }
         }

      }
   }

   @Override
   public int tickRate(World2 world) {
      return 5;
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public boolean isFullBlock() {
      return false;
   }

   @Override
   public boolean canSurvive(WorldAccess2 world, BlockPos2 blockPos, Direction3 side) {
      return true;
   }

   @Override
   public BlockType2 getDrop(World2 world, BlockPos2 blockPos) {
      return null;
   }
}
