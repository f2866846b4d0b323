/**
 * Emitter particle that draws nothing itself. While controlFlags() is null, each tick spawns six
 * cloud particles within four blocks of it and raises age by one, and the emitter removes itself
 * once age reaches 8. When the flags are non-null, one cloud is spawned, age is not raised, and
 * the emitter is removed at once.
 */
public class ParticleCloud extends Particle2 {
   private int age;
   private final int maxAge = 8;

   public ParticleCloud(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn,
           double xSpeedIn, double ySpeedIn, double zSpeedIn) {
      // The speed arguments are not passed on, so the base particle starts with zero motion.
      super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
   }

   @Override
   public void tick() {
      String[] args = World2.controlFlags();
      int i = 0;

      while(true) {
         if (i < 6) {
            // The difference of two uniform doubles times 4 lies between -4 and 4 and clusters
            // near 0.
            double d0 = this.posX + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
            double d1 = this.posY + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
            double d2 = this.posZ + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;

            try {
               // The x-speed argument is age/8, so at age 3 it is 0.375.
               this.world.addParticle(ParticleType.CLOUD, d0, d1, d2, (float)this.age / (float)8, (double)0.0F, (double)0.0F, new int[0]);
               ++i;
               if (args != null) {
                  break;
               }

               if (args == null) {
                  continue;
               }
            } catch (WrappedException e) {
               throw propagate(e);
            }
         }

         ++this.age;
         break;
      }

      try {
         // Over eight ticks this removes the emitter after 48 clouds.
         if (args == null && this.age != 8) {
            return;
         }
      } catch (WrappedException e) {
         throw propagate(e);
      }

      this.remove();
   }

   @Override
   public int getRenderPass() {
      return 1;
   }

   @Override
   public void renderParticle(BufferBuilder buffer, Entity3 entity, float partialTicks, float rotationX,
		   float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
   }

   private static WrappedException propagate(WrappedException e) {
      return e;
   }
}
