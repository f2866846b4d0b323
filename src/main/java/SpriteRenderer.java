import org.lwjgl.opengl.GL11;

/**
 * Renders a player model with blending enabled and alpha testing disabled.
 */
public class SpriteRenderer implements Drawable {
    /**
     * The texture manager object.
     */
    private final Frame textureManager;
    /**
     * The quad renderer object.
     */
    private final Widget quadRenderer = new CreatureModel(0);

    /**
     * @param textureManager The texture manager for rendering.
     */
    public SpriteRenderer(Frame textureManager) {
        this.textureManager = textureManager;
    }

    /**
     * This method renders a model for the given player entity.
     * It sets the necessary OpenGL states for rendering, such as color, blend function, and alpha test,
     * and then uses the 'quadRenderer' to render the player's model.
     * After rendering, it disables blending and enables alpha testing.
     * The z value is not passed on to the renderer.
     */
    public void renderModel(Player player, float x, float y, float z, float yaw, float partialTicks, float scale, float brightness) {
        // Check if the player is invisible; if so, return without rendering
        if (player.isInvisible()) return;

        // Set OpenGL color to white (full opacity) and enable blending for transparency
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.enableBlend();
        // With alpha testing off, low-alpha fragments are blended instead of discarded.
        GlStateManager.disableAlpha();

        // Set the blend function to mix the source and destination colors
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        // Copy the state from the texture manager to the quad renderer
        quadRenderer.copyStateFrom(textureManager.getWidget());

        // Render the player model using the quad renderer
        quadRenderer.render(player, x, y, yaw, partialTicks, scale, brightness);

        // Disable blending and re-enable alpha testing
        GlStateManager.disableBlend();
        // This leaves blending off and alpha testing on for whatever draws next.
        GlStateManager.enableAlpha();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void drawQuad(Entity2 entity, float x, float y, float z, float yaw, float pitch, float roll, float scale) {
        // The entity must be a Player or the cast throws. Arguments shift by position: pitch
        // becomes partialTicks, roll becomes scale, and scale becomes brightness.
        renderModel((Player) entity, x, y, z, yaw, pitch, roll, scale);
    }
}
