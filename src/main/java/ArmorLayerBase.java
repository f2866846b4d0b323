/**
 * The armour render layer: draws each armour piece a player wears over the renderer's model, with an
 * inner biped model for the leggings and an outer one for the other pieces (both made by
 * {@link #initParts}), showing only the parts the piece's slot covers ({@link #applyPose}: 1 boots,
 * 2 leggings, 3 chest plate, 4 helmet). Each piece has the texture
 * {@code textures/models/armor/<item>_layer_<1|2>.png}, layer 2 for the leggings.
 */
public abstract class ArmorLayerBase implements Drawable {
    private final Frame renderer;
    protected Widget innerModel;
    protected Widget outerModel;

    protected ArmorLayerBase(Frame renderer) {
        this.renderer = renderer;
        // Runs from the constructor, before a subclass's own fields are set, so initParts must not
        // rely on them.
        this.initParts();
    }

    public abstract void initParts();

    public abstract void applyPose(Widget model, int slot);

    @Override
    public void drawQuad(Entity2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float headYaw, float headPitch, float scale) {
        if (!(entity instanceof Player2)) {
            return;
        }
        // Slot runs from 4 down to 1, helmet first, and indexes armorInventory at slot - 1.
        for (int slot = 4; slot >= 1; --slot) {
            ItemStack stack = ((Player2) entity).inventory.armorInventory[slot - 1];
            if (stack == null || !(stack.getItem() instanceof ArmorItem)) {
                continue;
            }
            // Only the leggings (slot 2) use the inner model and texture layer 2.
            Widget model = slot == 2 ? this.innerModel : this.outerModel;
            // Copies the body's pose for each piece, so the armour follows the animation.
            model.copyStateFrom(this.renderer.getModel());
            this.applyPose(model, slot);
            Object name = BlockType2.REGISTRY.getKeyOf(stack.getItem());
            // Falls back to the key's text when the key is not a ResourceLocation.
            String item = name instanceof ResourceLocation ? ((ResourceLocation) name).getPath() : String.valueOf(name);
            this.renderer.bindTexture(new ResourceLocation("textures/models/armor/" + item + "_layer_" + (slot == 2 ? 2 : 1) + ".png"));
            model.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
