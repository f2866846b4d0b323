/*
 * A bubble-like particle that starts with random horizontal drift, rises slowly under drag, and
 * steps its texture frame down from maxAge + 7 as it ages. Factories may change that frame base
 * with setMaxAge after construction. When World2.getGuardTokens() returns non-null, construction
 * stops after the vertical scaling and each update only damps horizontal motion.
 */
import java.util.Random;

public class BubbleParticle extends Particle2 {
   private static final Random random = new Random();
   private int maxAge;

   public BubbleParticle(World2 world, double d, double d1, double d2, double motionX, double motionY, double motionZ) {
      // The incoming motionX and motionZ are replaced by random values in (-0.5, 0.5]. The
      // original arguments are read only by the zero test below.
      super(world, d, d1, d2, 0.5D - random.nextDouble(), motionY, 0.5D - random.nextDouble());
      String[] guardTokens = World2.getGuardTokens();
      this.maxAge = 128;

      this.motionY *= 0.20000000298023224D;
      if(guardTokens != null) {
         return;
      }

      if(motionX == 0.0D && motionZ == 0.0D) {

         this.motionX *= 0.10000000149011612D;
         this.motionZ *= 0.10000000149011612D;
      }

      this.particleScale *= 0.75F;
      // The denominator lies in [0.2, 1.0), so the lifetime is 8 to 40 ticks. For example, a
      // random value of 0.5 gives 8 / 0.6, truncated to 13.
      this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.onGround = false;
   }

   @Override
   public void renderParticle(BufferBuilder d, Entity3 floatbuffer, float f, float f1, float f2, float f3, float f4, float f5) {
      float f6 = ((float)this.particleAge + f) / (float)this.particleMaxAge * 32.0F;
      f6 = MathUtil.clamp(f6, 0.0F, 1.0F);
      super.renderParticle(d, floatbuffer, f, f1, f2, f3, f4, f5);
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      String[] guardTokens = World2.getGuardTokens();
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      int previousAge = this.particleAge++;
      if(guardTokens != null) {
         // Only the collision damping runs on this path, keyed on the age before the increment
         if(previousAge != 0) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
         }
         return;
      }

      if(previousAge >= this.particleMaxAge) {

         this.setDead();
      }

      // For example, with maxAge 128 and particleMaxAge 16, age 1 gives 128 + 7 - 0 = 135 and age
      // 8 gives 128 + 7 - 4 = 131.
      this.setParticleTextureIndex(maxAge +(7 - this.particleAge * 8 / this.particleMaxAge));
      this.motionY += 0.004D;
      this.move(this.motionX, this.motionY, this.motionZ);
      // If Y is unchanged after the move, vertical motion was blocked, so horizontal drift grows
      // by 10% before the drag below.
      if(this.posY == this.prevPosY) {

         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      if(this.isCollided) {

         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public void setMaxAge(int age) {
      this.maxAge = age;
   }
}
