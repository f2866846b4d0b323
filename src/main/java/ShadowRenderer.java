/*
 * Draws an entity as the shadow block icon, enlarged while deathTime is low and, on alternating
 * five-tick spans, covered by a fading white copy. doRender routes here, and with World2 flags set
 * only the base icon is drawn and the superclass render is skipped.
 */
import org.lwjgl.opengl.GL11;

public class ShadowRenderer extends EntityRenderer {

    public ShadowRenderer(RenderManager renderManager) {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    public void renderShadow(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ItemModelRenderer renderer = GameClient.getInstance().getItemModelRenderer();
        final String[] flags = World2.getFlags();
        GlStateManager.pushMatrix();
        // The scaling below is centered on this point, half a block above the entity's position.
        GlStateManager.translate((float)x, (float)y + 0.5F, (float)z);
        float fade;
        float maxAlpha;
        if(flags != null) {
            fade = entity.deathTime - partialTicks + 1.0F;
            maxAlpha = 10.0F;
        } else {
            if(entity.deathTime - partialTicks + 1.0F < 10.0F) {
                // With t = deathTime - partialTicks + 1, t = 5 gives progress 0.5^4 = 0.0625 and a
                // scale of about 1.02, while t near 0 brings the scale close to 1.3.
                float progress = MathHelper.clamp(1.0F - (entity.deathTime - partialTicks + 1.0F) / 10.0F, 0.0F, 1.0F);
                progress *= progress;
                progress *= progress;
                float scale = 1.0F + progress * 0.3F;
                GlStateManager.scale(scale, scale, scale);
            }

            // Alpha falls by 0.8% per unit of t, so t = 1 gives 0.99 * 0.8 = 0.792.
            fade = 1.0F - (entity.deathTime - partialTicks + 1.0F) / 100.0F;
            maxAlpha = 0.8F;
        }
        float alpha = fade * maxAlpha;

        this.bindEntityTexture(entity);
        GlStateManager.translate(-0.5F, -0.5F, 0.5F);
        renderer.renderIcon(Blocks.shadow.getIcon(), entity.getBrightness(partialTicks));
        GlStateManager.translate(0.0F, 0.0F, 1.0F);
        if(flags != null) {
            GlStateManager.popMatrix();
            return;
        }

        // white overlay on every other five-tick interval
        if(entity.deathTime / 5 % 2 == 0) {
            GlStateManager.enableBlend();
            GlStateManager.disableLighting();
            GlStateManager.enableAlpha();
            // Source alpha against destination alpha combines the white copy with what is already
            // drawn, and the negative polygon offset pulls it toward the viewer so it does not
            // z-fight the identical icon just drawn.
            GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
            GlStateManager.color(1.0F, 1.0F, 1.0F, alpha);
            GlStateManager.polygonOffset(-3.0F, -3.0F);
            GlStateManager.enableRescaleNormal();
            renderer.renderIcon(Blocks.shadow.getIcon(), 1.0F);
            GlStateManager.polygonOffset(0.0F, 0.0F);
            GlStateManager.disableRescaleNormal();
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableAlpha();
            GlStateManager.enableLighting();
            GlStateManager.disableBlend();
        }

        GlStateManager.popMatrix();
        // This runs after popMatrix so that the superclass render sees the untransformed matrix.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public ResourceLocation getTexture(Entity2 entity) {
        return Textures.shadow;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity3 entity) {
        return this.getTexture((Entity2)entity);
    }

    @Override
    public void doRender(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderShadow((Entity2)entity, x, y, z, entityYaw, partialTicks);
    }
}
