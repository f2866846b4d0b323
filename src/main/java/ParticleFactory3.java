/** The block dust particle factory: a particle of the block state given as the first int parameter, keeping the given speed. */
public class ParticleFactory3 implements ActorFactory {
    /**
     * The type argument is never read; the block state comes from params[0] alone.
     */
    @Override
    public Particle2 create(int type, World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] params) {
        // params needs at least one entry.
        DataContainer data = BlockState2.byId(params[0]);
        // Storage id -1 means no particle is created; callers get null.
        if (data.getStorage().getId() == -1) {
            return null;
        } else {
            ParticleImpl particle = new ParticleImpl(world, x, y, z, velocityX, velocityY, velocityZ, data);
            // The particle handed back is what applyLightColor returns.
            return particle.applyLightColor();
        }
    }
}
