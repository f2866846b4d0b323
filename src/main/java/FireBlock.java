/*
 * Redstone-ore-like block: any click, step or use calls spreadFrom, which spawns particles and,
 * when this instance is the unlit ore, swaps in the lit ore. A scheduled tick on the lit instance
 * swaps it back. Drops are Blocks2.redstone with a fortune bonus, plus experience when that item
 * differs from the block's own item. Display ticks spawn the same particles when enabled or when
 * World2.getFlags() is non-null.
 */
import java.util.Random;

public class FireBlock extends BlockState2 {
   private boolean enabled;

   public FireBlock(boolean enabled) {
      super(ShapeOption.STANDARD);
      // Random ticking and the enabled field are only set when getFlags() is null; otherwise
      // enabled keeps its default false.
      if (World2.getFlags() == null) {
         if (enabled) {
            this.setTickRandomly(true);
         }

         this.enabled = enabled;
      }
   }

   @Override
   public int getTickDelay(World2 world) {
      return 30;
   }

   @Override
   public void onClicked(World2 world, BlockPos2 blockpos, Player2 player) {
      this.spreadFrom(world, blockpos);
      super.onClicked(world, blockpos, player);
   }

   @Override
   public void onSteppedOn(World2 world, BlockPos2 blockpos, Entity3 entity) {
      this.spreadFrom(world, blockpos);
      super.onSteppedOn(world, blockpos, entity);
   }

   @Override
   public boolean onUse(
      World2 world, BlockPos2 blockpos, DataContainer container, Player2 player, Direction3 enumfacing, float hitX, float hitY, float hitZ
   ) {
      this.spreadFrom(world, blockpos);
      return super.onUse(world, blockpos, container, player, enumfacing, hitX, hitY, hitZ);
   }

   private void spreadFrom(World2 world, BlockPos2 blockpos) {
      this.igniteNeighbors(world, blockpos);
      // Identity check against the shared instance, so only the unlit ore converts; the lit ore
      // just spawns particles.
      if (this == Blocks.redstoneOre) {
         world.setBlockState(blockpos, Blocks.litRedstoneOre.getDefaultState());
      }
   }

   @Override
   public void scheduledTick(World2 world, BlockPos2 blockpos, DataContainer container, Random rand) {
      // Only the lit instance reverts to the unlit ore on its tick; any other instance does
      // nothing.
      if (this == Blocks.litRedstoneOre) {
         world.setBlockState(blockpos, Blocks.redstoneOre.getDefaultState());
      }
   }

   @Override
   public BlockType2 getDropItem(DataContainer container, Random rand, int fortune) {
      return Blocks2.redstone;
   }

   @Override
   public int getDropCountWithFortune(int fortune, Random random) {
      // nextInt(fortune + 1) adds 0..fortune, so fortune 0 gives 4–5 and fortune 3 gives 4–8; a
      // negative fortune makes nextInt throw.
      return this.getDropCount(random) + random.nextInt(fortune + 1);
   }

   @Override
   public int getDropCount(Random random) {
      // nextInt(2) yields 0 or 1, so the base count is 4 or 5.
      return 4 + random.nextInt(2);
   }

   @Override
   public void dropAsItemWithChance(World2 world, BlockPos2 blockpos, DataContainer container, float chance, int fortune) {
      super.dropAsItemWithChance(world, blockpos, container, chance, fortune);
      if (this.getDropItem(container, world.rand, fortune) != BlockType2.getItemFromBlock(this)) {
         // nextInt(5) is 0..4, so 1 to 5 experience.
         this.dropExperience(world, blockpos, 1 + world.rand.nextInt(5));
      }
   }

   @Override
   public void displayTick(World2 world, BlockPos2 blockpos, DataContainer container, Random random) {
      // With non-null flags, particles appear even when enabled is false.
      if (World2.getFlags() != null || this.enabled) {
         this.igniteNeighbors(world, blockpos);
      }
   }

   private void igniteNeighbors(World2 world, BlockPos2 blockpos) {
      Random random = world.rand;
      // A sixteenth of a block, so particles sit just off the face.
      double offset = 0.0625;

      // one particle per face, pushed just outside the block where the neighbour is not opaque
      for (int side = 0; side < 6; side++) {
         double x = blockpos.getX() + random.nextFloat();
         double y = blockpos.getY() + random.nextFloat();
         double z = blockpos.getZ() + random.nextFloat();
         // Each side index checks one neighbour and pushes a single coordinate past that face only
         // if the neighbour is not opaque.
         if (side == 0 && !world.getBlockState(blockpos.up()).getStorage().isOpaqueCube()) {
            y = blockpos.getY() + offset + 1.0;
         }

         if (side == 1 && !world.getBlockState(blockpos.down()).getStorage().isOpaqueCube()) {
            y = blockpos.getY() - offset;
         }

         if (side == 2 && !world.getBlockState(blockpos.south()).getStorage().isOpaqueCube()) {
            z = blockpos.getZ() + offset + 1.0;
         }

         if (side == 3 && !world.getBlockState(blockpos.north()).getStorage().isOpaqueCube()) {
            z = blockpos.getZ() - offset;
         }

         if (side == 4 && !world.getBlockState(blockpos.east()).getStorage().isOpaqueCube()) {
            x = blockpos.getX() + offset + 1.0;
         }

         if (side == 5 && !world.getBlockState(blockpos.west()).getStorage().isOpaqueCube()) {
            x = blockpos.getX() - offset;
         }

         // nextFloat keeps unpushed coordinates inside the unit cube, so only pushed faces spawn;
         // for example y = Y + 1.0625 exceeds Y + 1.
         if (x < blockpos.getX()
            || x > blockpos.getX() + 1
            || y < blockpos.getY()
            || y > blockpos.getY() + 1
            || z < blockpos.getZ()
            || z > blockpos.getZ() + 1) {
            world.spawnParticle(ParticleType.REDSTONE, x, y, z, 0.0, 0.0, 0.0, new int[0]);
         }
      }
   }

   @Override
   public ItemStack createPickStack(DataContainer container) {
      // Both the lit and unlit variants pick as the unlit ore.
      return new ItemStack(Blocks.redstoneOre);
   }
}
