/**
 * Factory that ignores the particle id and extra parameters and builds a ScaledProjectile at the
 * given position and speed.
 */
public class ScaledEntityFactory implements ActorFactory {
   @Override
   public Particle2 create(int particleID, World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int[] parameters) {
      return new ScaledProjectile(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
   }
}
