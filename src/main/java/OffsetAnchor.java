/**
 * The slot that turns the menu a page back (direction -1) or on (1); a page turn that has no page to
 * go to is drawn greyed and does nothing.
 */
public class OffsetAnchor implements ChunkEventListener {

    private static final ResourceLocation ICONS = new ResourceLocation("textures/gui/spectator_widgets.png");
    private final int direction;
    private final boolean enabled;

    public OffsetAnchor(int direction, boolean enabled) {
        this.direction = direction;
        this.enabled = enabled;
    }

    /** Draws the 16x16 icon at u, v of the menu's icon texture at the origin. */
    static void drawIcon(int u, int v, float brightness, int alpha) {
        GameClient.getInstance().getTextureManager().bindTexture(ICONS);
        // Alpha from 0 to 255 is scaled to 0 to 1.
        GlStateManager.color(brightness, brightness, brightness, alpha / 255.0F);
        // The icon texture is taken as 256 by 256.
        Surface.drawModalRectWithCustomSizedTexture(0, 0, u, v, 16, 16, 256.0F, 256.0F);
    }

    @Override
    public void apply(Navigator navigator) {
        // The offset moves by direction, -1 or 1.
        Navigator.setOffset(navigator, navigator.getOffset() + this.direction);
    }

    @Override
    public ValueNode createValue() {
        return new LiteralText(Localization.translate(this.direction < 0 ? "spectatorMenu.previous_page" : "spectatorMenu.next_page"));
    }

    @Override
    public void onLightUpdate(float brightness, int alpha) {
        // The back icon is at u 144 and the forward icon at u 160. The row at v 16 holds the
        // greyed icons.
        drawIcon(this.direction < 0 ? 144 : 160, this.enabled ? 0 : 16, brightness, alpha);
    }

    @Override
    public boolean isReady() {
        // Ready only when there is a page to turn to.
        return this.enabled;
    }
}
