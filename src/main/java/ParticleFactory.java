/**
 * Creates a ParticleEffect for any id, ignoring id and params.
 */
public class ParticleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] params) {
      return new ParticleEffect(world, x, y, z, motionX, motionY, motionZ);
   }
}
