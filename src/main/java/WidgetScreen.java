/**
 * Holds the trade screen's texture, which the small arrow buttons are drawn from.
 */
public class WidgetScreen {

    /**
     * Every caller gets this one shared location for the villager trade texture.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/villager.png");

    public static ResourceLocation getTexture() {
        return TEXTURE;
    }
}
