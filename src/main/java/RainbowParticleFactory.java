/**
 * Builds a default-size RainbowParticle, passing xSpeedInput as its hue phase and the y and z
 * speeds as its two velocity arguments. It ignores particleID and parameters.
 */
public class RainbowParticleFactory
        implements ActorFactory {

    @Override
    public Particle2 create(
            final int particleID,
            final World2 worldIn,
            final double posXIn, final double posYIn, final double posZIn,
            final double xSpeedInput, final double ySpeedInput, final double zSpeedInput,
            final int[] parameters
    ) {
        return new RainbowParticle(worldIn, posXIn, posYIn, posZIn, xSpeedInput, ySpeedInput, zSpeedInput);
    }

}
