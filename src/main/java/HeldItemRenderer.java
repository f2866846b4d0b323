/*
 * Draws red mushroom blocks on an adult, visible MooshroomEntity: two on its back in body space
 * and one on its head in the model head's space. Culling and matrix state are set up around the
 * drawing and reset afterwards.
 */
import org.lwjgl.opengl.GL11;

public class HeldItemRenderer implements Drawable {
    private final EntityRenderer renderContext;

    public HeldItemRenderer(EntityRenderer renderContext) {
        this.renderContext = renderContext;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void drawQuad(Entity2 entity, float extX, float extY, float extZ, float unused, float delta, float partialTicks, float yaw) {
        // Arguments pass through in the same order; the cast means any entity other than a
        // MooshroomEntity throws ClassCastException here.
        this.renderHandItem((MooshroomEntity) entity, extX, extY, extZ, unused, delta, partialTicks, yaw);
    }

    public void renderHandItem(MooshroomEntity entityLivingBaseIn, float x, float y, float z, float radius, float pitch, float yaw, float scale) {
        // Children and invisible entities get nothing drawn, and no GL state is changed.
        if (!entityLivingBaseIn.isChild()) {
            if (!entityLivingBaseIn.isInvisible()) {
                ItemModelRenderer itemRenderer = GameClient.getInstance().getBlockRenderer();
                this.renderContext.bindTexture(Textures.LOCATION);
                // Scaling Y by -1 reverses triangle winding, so front faces are culled to keep the
                // outward sides visible.
                GlState.enableCull();
                GlState.cullFace(GL11.GL_FRONT);
                // The outer matrix holds the body offset and turn shared by both back mushrooms;
                // each inner push keeps one mushroom's own offset from leaking into the next.
                GlState.pushMatrix();
                GlState.scale(1.0F, -1.0F, 1.0F);
                GlState.translate(0.2F, 0.35F, 0.5F);
                GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
                GlState.pushMatrix();
                GlState.translate(-0.5F, -0.5F, 0.5F);
                itemRenderer.renderBlockBrightness(Blocks.redMushroom.getDefaultState(), 1.0F);
                GlState.popMatrix();
                GlState.pushMatrix();
                GlState.translate(0.1F, 0.0F, -0.6F);
                GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
                GlState.translate(-0.5F, -0.5F, 0.5F);
                itemRenderer.renderBlockBrightness(Blocks.redMushroom.getDefaultState(), 1.0F);
                GlState.popMatrix();
                GlState.popMatrix();
                GlState.pushMatrix();
                ((QuadrupedModel3) this.renderContext.getMainModel()).head.postRender(0.0625F);
                GlState.scale(1.0F, -1.0F, 1.0F);
                GlState.translate(0.0F, 0.7F, -0.2F);
                GlState.rotate(12.0F, 0.0F, 1.0F, 0.0F);
                GlState.translate(-0.5F, -0.5F, 0.5F);
                itemRenderer.renderBlockBrightness(Blocks.redMushroom.getDefaultState(), 1.0F);
                GlState.popMatrix();
                // Culling is set back to back faces and then switched off once all three blocks
                // are drawn.
                GlState.cullFace(GL11.GL_BACK);
                GlState.disableCull();
            }
        }
    }
}
