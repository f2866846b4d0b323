import com.mojang.authlib.GameProfile;

/**
 * The server's player of a connected client (its callers also call it ConnectedPlayer and
 * ServerPlayer): a player in the server's world with the profile it logged in with, the play
 * handler that talks to its client, and the client's settings.
 */
public class TrackedPlayer extends Player2 {
    public final GameProfile profile;
    public ServerPlayHandler playerConnection;
    public String language = "en_US";
    public int viewDistance = 8;

    public TrackedPlayer(World2 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    @Override
    public String getName() {
        return this.profile.getName();
    }
}
