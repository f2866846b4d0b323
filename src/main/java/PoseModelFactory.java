/**
 * The renderer of the bow-drawing mob {@link Humanoid}: the thin-limbed biped {@link ModelLimbs}, with
 * its armour layer.
 */
public class PoseModelFactory extends EntityRenderer2 {
    public PoseModelFactory(RenderManager renderManager, ResourceLocation texture) {
        super(renderManager, new ModelLimbs(), texture);
        // The armour layer is drawn over the ModelLimbs body.
        this.addLayer(new PoseModelFactory$1(this, this));
    }
}
