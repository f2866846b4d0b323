/**
 * Factory that ignores id, velocity and args and creates a ModeledEntity at the given position.
 */
public class ModeledEntityFactory implements ActorFactory {
   @Override
   public Particle2 create(int id, World2 world, double x, double y, double z, double dx, double dy, double dz, int[] args) {
      return new ModeledEntity(world, x, y, z);
   }
}
