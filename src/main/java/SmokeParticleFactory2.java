/**
 * Factory for {@link SmokeParticle5}.
 */
public class SmokeParticleFactory2 implements ActorFactory {
  /**
   * Builds a SmokeParticle5 at the given position and velocity; renderID and args are unused.
   */
  @Override
  public Particle2 create(int renderID, World2 world,
      double x, double y, double z, double velX, double velY, double velZ,
      int[] args) {
    return new SmokeParticle5(world, x, y, z, velX, velY, velZ);
  }
}
