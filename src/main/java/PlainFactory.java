/**
 * Creates a MovingEntity at the given position with the default scale 2.0; id and data are unused.
 */
public class PlainFactory implements ActorFactory {
    @Override
    public Particle2 create(int id, World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] data) {
        return new MovingEntity(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
