/**
 * Builds a Particle whose ID comes from the game client, ignoring the passed entity ID and
 * parameters.
 */
public class ParticleFactory2 implements ActorFactory{
    @Override
    public Particle2 create(int entityID, World2 world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] parameters) {
        return new Particle(GameClient.getInstance().getEntityId(), world, x, y, z, motionX, motionY, motionZ);
    }
}
