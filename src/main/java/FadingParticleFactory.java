/**
 * Builds the fading particle at the given position and direction, ignoring id and data, then tints
 * it and calls onSpawn before returning it.
 */
public class FadingParticleFactory implements ActorFactory {

    @Override
    public Particle2 create(int id, World2 world, double posX, double posY, double posZ, double dirX, double dirY, double dirZ, int[] data) {

        Particle2 particle = new FadingParticle2(world, posX, posY, posZ, dirX, dirY, dirZ);

        // Shift the colour toward blue-green.
        particle.setColor(particle.getRed() * 0.3f, particle.getGreen() * 0.8f, particle.getBlue());

        particle.onSpawn();

        return particle;

    }

}
