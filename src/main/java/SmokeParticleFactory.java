/**
 * Creates a SmokeParticle2 at x, y, z, narrowing the three velocity values to floats that are used
 * as red, green and blue.
 */
public class SmokeParticleFactory implements ActorFactory {

    @Override
    public Particle2 create(int parameters, World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] other) {
        return new SmokeParticle2(world, x, y, z, ((float)velocityX), ((float)velocityY), ((float)velocityZ));
    }
}
