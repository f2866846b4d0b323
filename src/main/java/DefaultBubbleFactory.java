/**
 * Builds a BubbleParticle from the given position and motion, ignoring the id and mixedData
 * arguments.
 */
public class DefaultBubbleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] mixedData) {
      return new BubbleParticle(world, posX, posY, posZ, motionX, motionY, motionZ);
   }
}
