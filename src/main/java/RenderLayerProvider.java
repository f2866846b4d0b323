/**
 * Entity filter whose render type is always EntityType.ANY.
 */
public class RenderLayerProvider extends EntityFilter {
   @Override
   public EntityType getRenderType() {
      return EntityType.ANY;
   }
}
