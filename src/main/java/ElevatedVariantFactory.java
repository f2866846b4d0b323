/**
 * Creates a MovingEntity 0.5 above the requested y, replaces the constructor's texture index 80
 * with 81 and sets its colour to white.
 */
public class ElevatedVariantFactory implements ActorFactory {
    @Override
    public Particle2 create(int id, World2 worldIn, double x, double y, double z, double speedX, double speedY, double speedZ, int[] data) {
        Particle2 particleitembreaker = new MovingEntity(worldIn, x, y + 0.5D, z, speedX, speedY, speedZ);
        particleitembreaker.setParticleTexture(81);
        particleitembreaker.setColor(1.0F, 1.0F, 1.0F);
        return particleitembreaker;
    }
}
