/**
 * Creates a break particle of Blocks2.PRIMARY at the first three coordinates, through the
 * constructor without motion.
 */
public class ParticleFactoryDefault implements ActorFactory {
    @Override
    public Particle2 create(int i, World2 world, double pitchCos, double yawSin, double yawCos, double pitchSin, double xOffset, double yOffset, int[] zOffset) {
        return new ItemBreakParticle(world, pitchCos, yawSin, yawCos, Blocks2.PRIMARY);
    }
}
