import com.mojang.authlib.GameProfile;

/**
 * A player on the client: the local player or another one the server shows, with its profile.
 */
public abstract class AbstractClientPlayer extends Player2 {

    private final GameProfile gameProfile;

    public AbstractClientPlayer(World2 world, GameProfile gameProfile) {
        super(world);
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    @Override
    public String getName() {
        return this.gameProfile.getName();
    }
}
