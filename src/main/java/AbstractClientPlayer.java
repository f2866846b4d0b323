import com.mojang.authlib.GameProfile;

/**
 * A player on the client: the local player or another one the server shows, with its profile.
 */
public abstract class AbstractClientPlayer extends Player2 {

    private final GameProfile gameProfile;
    /** The player's skin texture, once its image has been loaded. */
    private ResourceLocation skinLocation;

    public AbstractClientPlayer(World2 world, GameProfile gameProfile) {
        super(world);
        this.gameProfile = gameProfile;
    }

    /** The skin image at the location is loaded: it becomes the player's skin (no renderer draws players yet). */
    public void applyTexture(ResourceLocation location) {
        this.skinLocation = location;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    @Override
    public String getName() {
        return this.gameProfile.getName();
    }
}
