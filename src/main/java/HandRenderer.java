/**
 * Draws a player's cape for drawQuad. It returns unless the player has info, shouldRenderOffHand
 * is false, isHolding(ItemType.CAPE) is true and a cape texture exists; it then binds that texture
 * inside a pushed, translated matrix. Tilt comes from the gap between the interpolated render and
 * body positions. The part along the yaw facing, times 100 and clamped to 0..165, adds half to the
 * x-axis tilt. The cross part, halved, turns the cape about z and y. The vertical gap times 10,
 * clamped to -6..32, plus a bob term, adds tilt, and sneaking adds 25. With non-null
 * World2.getGuardTokens(), only the info check, position math and popMatrix run.
 */
public class HandRenderer implements Drawable {
   private final ItemRenderer3 itemRenderer;

    public HandRenderer(ItemRenderer3 renderer) {
        this.itemRenderer = renderer;
    }

    public void renderHand(AbstractClientPlayer player, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
        String[] guardTokens = World2.getGuardTokens();
        boolean b1 = player.hasPlayerInfo();
        if(guardTokens == null) {
            if(!b1) {
                return;
            }

            b1 = player.shouldRenderOffHand();
            if(b1) {
                return;
            }

            b1 = player.isHolding(ItemType.CAPE);
        }

        if(!b1) {
            return;
        }

        if(guardTokens == null) {
            if(player.getLocationCape() == null) {
                return;
            }

            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.itemRenderer.bindTexture(player.getLocationCape());
            GlStateManager.pushMatrix();
            GlStateManager.translate(0.0F, 0.0F, 0.125F);
        }

        double d8 = player.prevRenderX + (player.renderX - player.prevRenderX) * (double)f2 - (player.prevX + (player.posX - player.prevX) * (double)f2);
        double d9 = player.prevRenderY + (player.renderY - player.prevRenderY) * (double)f2 - (player.prevY + (player.posY - player.prevY) * (double)f2);
        double d10 = player.prevRenderZ + (player.renderZ - player.prevRenderZ) * (double)f2 - (player.prevZ + (player.posZ - player.prevZ) * (double)f2);
        float f7 = player.prevRotationYaw + (player.yaw - player.prevRotationYaw) * f2;
        double d11 = (double)MathUtil.sin(f7 * (float) Math.PI / 180.0F);
        double d12 = (double)(-MathUtil.cos(f7 * (float) Math.PI / 180.0F));
        float f8 = ((float)d9 *   10.0F);
        f8 = MathUtil.clamp(f8, -6.0F, 32.0F);
        float f9 = (float)(d8 * d11 + d10 * d12) * 100.0F;
        float f10 = (float)(d8 * d12 - d10 * d11) * 100.0F;

        if(guardTokens == null) {
            if(f9 < 0.0F) {
                f9 = 0.0F;
            }

            if(f9 > 165.0F) {
                f9 = 165.0F;
            }
        } else if(!(f9 <= 0.0F)) {
            // Any positive (or NaN) value jumps straight to the upper limit
            f9 = 165.0F;
        }

        float f11 = player.prevCameraYaw + (player.cameraYaw - player.prevCameraYaw) * f2;
        f8 += MathUtil.sin((player.prevBob + (player.bob - player.prevBob) * f2) * 6.0F) * 32.0F * f11;

        if(guardTokens == null) {

            if(player.isSneaking()) {
                f8 += 25.0F;
                GlStateManager.translate(0.0F, 0.142F, -0.0178F);
            }

            GlStateManager.rotate(6.0F + f9 / 2.0F + f8, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(f10 / 2.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager.rotate(-f10 / 2.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            this.itemRenderer.getModel().renderCape(0.0625F);
        }

        GlStateManager.popMatrix();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(Entity2 entity, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
        this.renderHand((AbstractClientPlayer) entity, f, f1, f2, f3, f4, f5, f6);
    }
}
