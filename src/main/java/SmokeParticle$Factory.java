/**
 * Builds a SmokeParticle at the given position, ignoring the passed motion, particle ID and
 * parameters.
 */
public class SmokeParticle$Factory implements ActorFactory {
    @Override
    public Particle2 create(int particleID, World2 worldIn, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] parameters) {
        return new SmokeParticle(worldIn, posX, posY, posZ);
    }
}
