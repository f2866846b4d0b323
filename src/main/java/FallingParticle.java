/**
 * Small white particle that gets a random upward launch and then falls. The constructor damps the
 * inherited horizontal motion and picks a texture and a random lifetime. Each tick applies
 * gravity, moves the particle, applies drag and counts down that lifetime. The particle is killed
 * when the lifetime runs out, at random once it is grounded, or when it is below the top of the
 * block it occupies.
 */
public class FallingParticle extends Particle2 {
   public FallingParticle(World2 world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.30000001192092896D;
      // Upward speed falls in [0.1, 0.3); for example, a random value of 0.5 gives 0.2.
      this.motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
      this.motionZ *= 0.30000001192092896D;
      this.particleRed = 1.0F;
      this.particleGreen = 1.0F;
      this.particleBlue = 1.0F;
      // The texture index is one of 19 to 22.
      this.setTextureIndex(19 + this.random.nextInt(4));
      this.setSize(0.01F, 0.01F);
      this.particleGravity = 0.06F;
      // The divisor lies in [0.2, 1.0), so the lifetime is just over 8 to 40 ticks; a random value
      // of 0.3 gives 8 / 0.44, which truncates to 18.
      this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
   }

   @Override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      this.motionY -= (double)this.particleGravity;
      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9800000190734863D;
      String[] flags = World2.getFlags();
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      // The post-decrement leaves remaining at the age before this tick, so a lifetime of 1 ends
      // on the second tick.
      int remaining = this.particleMaxAge--;
      if (flags == null && remaining <= 0) {
         this.kill();
      }

      if (this.onGround || flags != null) {
         // on the ground the particle dies half of the time and slows down otherwise
         if (flags != null ? remaining < 0 : Math.random() < 0.5D) {
            this.kill();
         }

         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

      BlockPos2 blockPos = new BlockPos2(this);
      DataContainer dataContainer = this.world.getState(blockPos);
      BlockState2 blockState = dataContainer.getStorage();
      blockState.setBlockBoundsBasedOnState(this.world, blockPos);
      ShapeOption blockBoundingBox = dataContainer.getStorage().getShapeOption();
      if (blockBoundingBox.isOpaque() || flags == null && blockBoundingBox.isFullCube()) {
         BlockState2 currentBlock = dataContainer.getStorage();
         double blockTop;
         if (flags == null && currentBlock instanceof BaseBlock) {
            // For a BaseBlock, the top is one minus the height fraction of its LEVEL value instead
            // of the shape's maximum Y.
            blockTop = 1.0F - BaseBlock.heightFraction((Integer)dataContainer.get(BaseBlock.LEVEL));
         } else {
            blockTop = (flags != null ? currentBlock : blockState).getMaxY();
         }

         // the particle dies once it is below the top of the block it is in
         double blockTopY = (double)MathHelper.floor(this.posY) + blockTop;
         if (flags != null || this.posY < blockTopY) {
            this.kill();
         }

      }
   }
}
