/**
 * Builds a BubbleParticle with frame base 144, so its texture frames count down from 151 instead
 * of 135.
 */
public class PlainBubbleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] mixedData) {
      BubbleParticle particle = new BubbleParticle(world, posX, posY, posZ, motionX, motionY, motionZ);
      ((BubbleParticle)particle).setMaxAge(144);
      return particle;
   }
}
