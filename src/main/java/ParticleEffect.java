/**
 * A white particle that moves with 2% drag on each update, grows and cycles through four texture
 * indices as it ages, then dies.
 */
public class ParticleEffect extends Particle2 {
   public ParticleEffect(World2 world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      // The superclass gets zero motion. The scaling below acts on what it set, and the last three
      // lines replace all of it with the caller's velocity.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.30000001192092896D;
      this.motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
      this.motionZ *= 0.30000001192092896D;
      this.particleRed = 1.0F;
      this.particleGreen = 1.0F;
      this.particleBlue = 1.0F;
      this.setParticleTextureIndex(19);
      this.setSize(0.01F, 0.01F);
      // Starts between 8 and 40: 8/1.0 gives 8 and 8/0.2 gives 40.
      this.particleAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.particleGravity = 0.0F;
      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      String[] strings = World2.getStrings();
      this.prevPosZ = this.posZ;
      this.motionY -= (double)this.particleGravity;
      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      // Age 40 gives elapsed 20, size 0.02 and texture 19 + 20 % 4 = 19.
      int elapsed = 60 - this.particleAge;
      float size = (float)elapsed * 0.001F;
      this.setSize(size, size);
      this.setParticleTextureIndex(19 + elapsed % 4);
      // The test uses the value before decrementing, so the particle dies on the update where age
      // is already 0. If strings is not null, it dies on its first update.
      if(strings == null && this.particleAge-- > 0) {
         return;
      }

      this.setDead();
   }
}
