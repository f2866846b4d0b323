/**
 * Builds a BubbleParticle with frame base 144 and a red-plus-blue tint of random brightness in
 * [0.35, 0.85). For example, 0.5 gives red and blue 0.5 and green 0.
 */
public class RandomTintBubbleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] mixedData) {
      Particle2 particle = new BubbleParticle(world, posX, posY, posZ, motionX, motionY, motionZ);
      ((BubbleParticle)particle).setMaxAge(144);
      float brightness = world.rand.nextFloat() * 0.5F + 0.35F;
      particle.setColor(1.0F * brightness, 0.0F * brightness, 1.0F * brightness);
      return particle;
   }
}
