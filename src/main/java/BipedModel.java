/**
 * The renderer of the armour stand {@link Marker3}: its posed {@link ArmorBodyModel}, with the armour
 * layer.
 */
public class BipedModel extends EntityRenderer2 {
    public BipedModel(RenderManager renderManager, ResourceLocation texture) {
        // Each renderer builds its own model, so no two renderers share one pose.
        super(renderManager, new ArmorBodyModel(), texture);
        this.addLayer(new SizeInitializer(this, this));
    }
}
