/**
 * Carpet block with a collision box 0.125 lower than a full cube, which slows the horizontal
 * motion of entities that collide with it.
 */
public class CarpetBlock extends BlockState2 {
   public CarpetBlock() {
      super(ShapeOption.plainX31, ConfigSource.DEFAULT);
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public BoundingBox getCollisionBoundingBox(World2 world, BlockPos2 pos, DataContainer state) {
      // The top of the box is pos.getY() + 0.875, so a carpet at y = 64 stops entities at 64.875.
      return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1 - 0.125F, pos.getZ() + 1);
   }

   @Override
   public void onEntityCollided(World2 world, BlockPos2 pos, DataContainer state, Entity3 entity) {
      // Scaling by 0.4 keeps 40% of horizontal speed on each collision call; vertical motion is
      // left alone.
      entity.motionX *= 0.4;
      entity.motionZ *= 0.4;
   }
}
