/**
 * Particle that sets its motion to exactly the given velocity after the lightable base constructor
 * runs, whatever motion that constructor assigned.
 */
public class ParticleImpl extends LightableParticle {
    public ParticleImpl(World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, DataContainer data) {
        super(world, x, y, z, velocityX, velocityY, velocityZ, data);
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
    }
}
