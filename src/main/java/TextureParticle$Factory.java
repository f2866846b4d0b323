/**
 * Creates a TextureParticle with the barrier block's texture at the given position, ignoring the
 * motion, ID and parameter arguments.
 */
public class TextureParticle$Factory implements ActorFactory {
    @Override
    public Particle2 create(int particleID, World2 worldIn, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, int[] parameters) {
        return new TextureParticle(worldIn, posX, posY, posZ, BlockType2.fromBlock(Blocks.BARRIER));
    }
}
