/**
 * The renderer of the giant: the arms-forward biped {@link ArmSwingModel}, with its armour layer.
 */
public class PresetHolder extends EntityRenderer2 {
    public PresetHolder(RenderManager renderManager, ResourceLocation texture) {
        super(renderManager, new ArmSwingModel(), texture);
        // The armour layer is drawn over the ArmSwingModel body.
        this.addLayer(new DefaultsInitializer(this, this));
    }
}
