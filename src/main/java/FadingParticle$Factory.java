/**
 * Builds a FadingParticle from position and speed, ignoring the particle id and parameters array.
 */
public class FadingParticle$Factory implements ActorFactory {
   @Override
   public Particle2 create(int particleId, World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
      return new FadingParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}
