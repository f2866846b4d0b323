/**
 * Builds a FallingParticle at the given position and ignores the id, the three trailing doubles
 * and params.
 */
public class FallingParticleFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double x, double y, double z, double unused1, double unused2, double unused3, int[] params) {
      return new FallingParticle(world, x, y, z);
   }
}
