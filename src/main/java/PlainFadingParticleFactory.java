/**
 * Creates the fading particle at scale 1, ignoring id and data, with no tint or onSpawn call.
 */
public class PlainFadingParticleFactory implements ActorFactory {

    @Override
    public Particle2 create(int id, World2 world, double x, double y, double z, double dx, double dy, double dz, int[] data) {

        return new FadingParticle2(world, x, y, z, dx, dy, dz);

    }

}
