/**
 * A white particle that lives 12 to 43 ticks. Its progress, age divided by max age, shrinks its
 * scale and lifts its light and brightness toward full. Each update advances age, moves the
 * particle, then damps its motion.
 */
public class FadingParticle extends Particle2 {
   private final float initialScale;

   public FadingParticle(World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      super(world, x, y, z, xSpeed, ySpeed, zSpeed);
      // Cuts the inherited motion to 1% before adding the requested speed, so the requested speed
      // dominates.
      this.motionX *= (double)0.01F;
      this.motionY *= (double)0.01F;
      this.motionZ *= (double)0.01F;
      this.motionX += xSpeed;
      this.motionY += ySpeed;
      this.motionZ += zSpeed;
      this.posX += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.posY += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.posZ += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      // Keeps the starting scale so each frame shrinks from it rather than compounding.
      this.initialScale = this.particleScale;
      this.particleRed = 1.0F;
      this.particleBlue = 1.0F;
      this.particleGreen = 1.0F;
      // The divisor lies in [0.2, 1.0), so max age is 12 to 43; for example, random 0.5 gives
      // (int)(8/0.6)=13, then 17.
      this.particleMaxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2)) + 4;
      this.canCollide = true;
      this.setParticleTextureIndex(48);
   }

   @Override
   public void renderParticle(BufferBuilder buffer, Entity3 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      float progress = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
      // Scale falls quadratically: at half life 1-0.25*0.5 leaves 87.5%, and at full life 50%.
      this.particleScale = this.initialScale * (1.0F - progress * progress * 0.5F);
      super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   @Override
   public int getLightColor(float partialTicks) {
      float progress = MathHelper.clamp(((float)this.particleAge + partialTicks) / (float)this.particleMaxAge, 0.0F, 1.0F);
      int color = super.getLightColor(partialTicks);
      int blockLight = color & 255;
      int skyLight = color >> 16 & 255;
      // Block light sits in the low byte and sky light in bits 16-23; progress 0.5 adds 120,
      // capped at 240.
      blockLight += (int)(progress * 15.0F * 16.0F);
      if (blockLight > 240) {
         blockLight = 240;
      }

      return blockLight | skyLight << 16;
   }

   @Override
   public float getBrightness(float partialTicks) {
      float progress = MathHelper.clamp(((float)this.particleAge + partialTicks) / (float)this.particleMaxAge, 0.0F, 1.0F);
      return super.getBrightness(partialTicks) * progress + (1.0F - progress);
   }

   @Override
   public void updateParticle() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // The post-increment compares the old age, so the particle still moves on the tick it is
      // marked dead.
      if (this.particleAge++ >= this.particleMaxAge) {
         this.setDead();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= (double)0.96F;
      this.motionY *= (double)0.96F;
      this.motionZ *= (double)0.96F;
      if (this.onGround) {
         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
      }
   }
}
