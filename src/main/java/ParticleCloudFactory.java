/**
 * Creates a ParticleCloud at the given position and speeds, ignoring the particle id and
 * parameters.
 */
public class ParticleCloudFactory implements ActorFactory {
   @Override
   public Particle2 create(int particleID, World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int[] parameters) {
      return new ParticleCloud(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
   }
}
