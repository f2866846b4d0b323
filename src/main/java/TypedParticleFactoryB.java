/**
 * Creates a motionless lava-kind TypedParticle at the given position, ignoring the speeds and
 * params.
 */
public class TypedParticleFactoryB implements ActorFactory {
    @Override
    public Particle2 create(int particleId, World2 worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] params) {
        return new TypedParticle(worldIn, x, y, z, ShapeOption.lava);
    }
}
