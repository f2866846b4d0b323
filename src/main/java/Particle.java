/**
 * A plain particle made by {@link ParticleFactory2} with an entity id that the client issues: it keeps
 * that id and otherwise lives, falls and draws as the base does.
 */
public class Particle extends Particle2 {
    /** The id the client issued for it. */
    public final int particleId;

    public Particle(int particleId, World2 world, double x, double y, double z, double speedX, double speedY, double speedZ) {
        // The base adds a random spread and an upward push to the given speeds.
        super(world, x, y, z, speedX, speedY, speedZ);
        this.particleId = particleId;
    }
}
