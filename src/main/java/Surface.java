/**
 * The textures tiled behind the loading screen: one while the client is loading, one after.
 */
public class Surface {

    public static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/background.png");
    public static final ResourceLocation FALLBACK = new ResourceLocation("textures/gui/fallback.png");
}
