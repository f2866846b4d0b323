/**
 * Builds a BubbleParticle, then sets its scale to 0.15 and reads the three motion arguments as
 * red, green and blue.
 */
public class SizedBubbleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] mixedData) {
      Particle2 particle = new BubbleParticle(world, posX, posY, posZ, motionX, motionY, motionZ);
      particle.setParticleScale(0.15F);
      particle.setColor((float)motionX, (float)motionY, (float)motionZ);
      return particle;
   }
}
