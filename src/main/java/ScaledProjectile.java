/**
 * Squid subtype built with the given position and speed and a fixed 2.5 argument.
 */
public class ScaledProjectile extends Squid {
   public ScaledProjectile(World2 worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      super(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, 2.5F);
   }
}
