/**
 * Drawable that renders a head-block ItemStack on a SnowmanEntity's head model. drawQuad casts its
 * entity and forwards the call, and isReady always reports true.
 */
public class ItemRenderer2 implements Drawable
{
    private final RenderManager2 renderManager;
    
    public ItemRenderer2(final RenderManager2 renderManagerIn) {
        this.renderManager = renderManagerIn;
    }
    
    public void renderItem(final SnowmanEntity item, final float x, final float y, final float z, final float rx, final float ry, final float rz, final float scale) {
        if (!item.isInvisible()) {
            GlStateManager.pushMatrix();
            // Applies the model head part's transform, with 0.0625 (one sixteenth) as the scale
            // argument, so the item follows the head.
            this.renderManager.getModel().head.postRender(0.0625f);
            final float f = 0.625f;
            GlStateManager.translate(0.0f, -0.34375f, 0.0f);
            GlStateManager.rotate(180.0f, 0.0f, 1.0f, 0.0f);
            // Scales by 0.625 with y and z negated, which mirrors the item after the 180-degree
            // yaw turn.
            GlStateManager.scale(f, -f, -f);
            GameClient.getInstance().getItemRenderer().renderItem(item, new ItemStack(Blocks.headBlock, 1), PoseSlot.HEAD);
            // The pop matches the push above, so later draws keep their own matrix.
            GlStateManager.popMatrix();
        }
    }
    
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void drawQuad(final Entity2 e, final float rotationYaw, final float partialTicks, final float rotationPitch, final float scale, final float x, final float y, final float factor) {
        // Any entity that is not a SnowmanEntity makes this cast throw ClassCastException.
        this.renderItem((SnowmanEntity)e, rotationYaw, partialTicks, rotationPitch, scale, x, y, factor);
    }
}
