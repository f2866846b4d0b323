/*
 * Renders a living entity with a brightening tint while it is very young, then overlays the fire
 * block model with additive translucent blending on alternating five-tick intervals. renderFading
 * does both steps, and doRender routes every render call to it. GL state changed for the overlay
 * is restored afterwards.
 */
import org.lwjgl.opengl.GL11;

public class FadingEntityRenderer extends EntityRenderer2 {
    public FadingEntityRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    public void renderFading(LivingEntity entity, float partialTicks, DataContainer data) {
        final String[] strings = World2.strings();
        final int entityAge = entity.getAge();
        if (strings == null) {
            if (entityAge > -1) {
                // n is the interpolated age plus one, and the tint only applies while it is below
                // 10.
                final float n = (entityAge - partialTicks + 1.0f);
                if (n < 10.0f) {
                    final float n2 = MathHelper.clamp(1.0f - (entityAge - partialTicks + 1.0f) / 10.0f, 0.0f, 1.0f);
                    // Example: age 0 with partialTicks 0 gives n2 = 0.9, which becomes 0.6561
                    // after squaring twice, then 0.6561 × 0.3 + 1 ≈ 1.197; colours are scaled
                    // above full brightness and fall back to 1.0 as n reaches 10.
                    float n3 = n2 * n2;
                    n3 = n3 * n3 * 0.3f + 1.0f;
                    GlStateManager.color(n3, n3, n3);
                }
            }
            super.doRender(entity, partialTicks, data);
        }
        if ((strings != null) || entityAge > -1) {
            // age / 5 % 2 == 0 holds for ages 0–4, 10–14 and so on, so the overlay blinks every
            // five ticks.
            if ((strings != null) || entityAge / 5 % 2 == 0) {
                final ItemModelRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
                GlStateManager.enableBlend();
                GlStateManager.disableAlpha();
                GlStateManager.disableLighting();
                // With GL_SRC_ALPHA and GL_DST_ALPHA the overlay is added in proportion to its
                // alpha, which starts just under 0.8 and drops by 0.008 per tick.
                GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
                GlStateManager.color(1.0f, 1.0f, 1.0f, (1.0f - (entityAge - partialTicks + 1.0f) / 100.0f) * 0.8f);
                GlStateManager.pushMatrix();
                itemRenderer.renderBlock(Blocks.fire.getDefaultState(), 1.0f);
                GlStateManager.popMatrix();
                // The state is restored so that later draws again see opaque white, lighting and
                // alpha testing.
                GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
                GlStateManager.enableLighting();
                GlStateManager.enableAlpha();
                GlStateManager.disableBlend();
            }
        }
    }

    @Override
    public void doRender(Entity2 entity, float partialTicks, DataContainer data) {
        renderFading((LivingEntity) entity, partialTicks, data);
    }
}
