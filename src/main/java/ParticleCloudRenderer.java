/**
 * Draws an entity as a half-size item of the given block type, turned to face the camera, then
 * runs the base renderer.
 */
public class ParticleCloudRenderer<T extends Entity3> extends EntityRenderer {
    public final BlockType2 model;
    private final RenderDispatcher dispatcher;

    public ParticleCloudRenderer(RenderManager renderManager, BlockType2 model, RenderDispatcher dispatcher) {
        super(renderManager);
        this.model = model;
        this.dispatcher = dispatcher;
    }

    @Override
    public void render(Entity3 entity, double x, double y, double z, float entityYaw,
            float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        GlStateManager.enableRescaleNormal();
        GlStateManager.scale(0.5F, 0.5F, 0.5F);
        // Undoing the view yaw and then applying the view pitch keeps the item facing the viewer.
        GlStateManager.rotate(-this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
        this.bindTexture(Textures.TEXTURE);
        this.dispatcher.renderItem(this.createModel((T) entity), PoseSlot.HEAD);
        // Popping here restores the caller's transform, so the base render below is unscaled and
        // unrotated.
        GlStateManager.popMatrix();
        GlStateManager.disableRescaleNormal();
        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    public ItemStack createModel(T prop) {
        // Builds a new one-item stack with metadata 0 on each call; the argument is not used.
        return new ItemStack(this.model, 1, 0);
    }

    @Override
    public ResourceLocation getTexture(Entity3 entity) {
        return Textures.TEXTURE;
    }
}
