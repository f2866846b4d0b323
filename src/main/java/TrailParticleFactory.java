/**
 * Creates a TrailParticle from the spawn position and velocity using the client's effect renderer,
 * then applies a 0.99 scale; the particle ID and parameters are unused.
 */
public class TrailParticleFactory implements ActorFactory {
    @Override
    public Particle2 create(int particleID, World2 worldIn, double posX, double posY, double posZ, double moveX, double moveY, double moveZ, int... parameters) {
        TrailParticle particle = new TrailParticle(worldIn,
            posX, posY, posZ,  // Position
            moveX, moveY, moveZ, // Velocity
            GameClient.getInstance().getEffectRenderer());
        particle.scale(0.99F);
        return particle;
    }
}
