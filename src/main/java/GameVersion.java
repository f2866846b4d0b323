/**
 * Holds the texture that the slot buttons draw their backgrounds from.
 */
public class GameVersion {

    /**
     * Created once; every caller gets the same instance.
     */
    private static final ResourceLocation BOUND_TEXTURE = new ResourceLocation("textures/gui/container/beacon.png");

    public static ResourceLocation getBoundTexture() {
        return BOUND_TEXTURE;
    }
}
