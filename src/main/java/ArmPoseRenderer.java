/**
 * The renderer of the zombie: the arms-forward biped {@link ArmSwingModel}, with its armour layer.
 */
public class ArmPoseRenderer extends EntityRenderer2 {
    public ArmPoseRenderer(RenderManager renderManager, ResourceLocation texture) {
        super(renderManager, new ArmSwingModel(), texture);
        // The armour layer is added once, when the renderer is made.
        this.addLayer(new ArmPoseRenderer$1(this, this));
    }
}
