/**
 * Creates a TextureParticle at the position using the client's texture manager; id, velocity and
 * extra arguments are ignored.
 */
public class Factory implements ActorFactory {

   @Override
   public Particle2 create(int particleId, World2 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int[] extraArgs) {
      return new TextureParticle(GameClient.getInstance().getTextureManager(), clientWorld, x, y, z);
   }
}
