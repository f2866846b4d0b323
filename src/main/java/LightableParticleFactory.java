/**
 * Creates a LightableParticle whose block state comes from the id in params[0], so params needs at
 * least one element, then calls applyLightColor to tint it and set its lighting position.
 */
public class LightableParticleFactory implements ActorFactory {

    @Override
    public Particle2 create(int particleID, World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int[] params) {
        return new LightableParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, BlockState2.fromId(params[0])).applyLightColor();
    }
}
