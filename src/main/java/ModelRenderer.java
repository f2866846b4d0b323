/**
 * The model part under the other name that some models use.
 */
public class ModelRenderer extends ModelPart {
    public ModelRenderer(Widget model, int textureOffsetX, int textureOffsetY) {
        // Adds nothing to ModelPart.
        super(model, textureOffsetX, textureOffsetY);
    }
}
