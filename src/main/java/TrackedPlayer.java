import com.mojang.authlib.GameProfile;

/**
 * The server's player of a connected client (its callers also call it ConnectedPlayer and
 * ServerPlayer): a player in the server's world with the profile it logged in with, the play
 * handler that talks to its client, and the client's settings.
 */
public class TrackedPlayer extends Player2 implements GameSession2 {
    public final GameProfile profile;
    public ServerPlayHandler playerConnection;
    public String language = "en_US";
    public int viewDistance = 8;
    /** The player's experience level, which the selectors' level ranges compare. */
    public int level;

    public TrackedPlayer(World2 world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    @Override
    public String getName() {
        // The name is always the one from the login profile.
        return this.profile.getName();
    }

    @Override
    public String getPlayerName() {
        return this.getName();
    }

    @Override
    public ValueNode getPacketBuffer() {
        return this.getValueNode();
    }

    /** A line in the client's chat. */
    @Override
    public void sendMessage(ValueNode message) {
        // Without a play handler the message is dropped.
        if (this.playerConnection != null) {
            this.playerConnection.sendPacket(new S02PacketChat(message));
        }
    }

    /** The server keeps no operator list: a player may run the commands that need no level. */
    @Override
    public boolean checkPermission(int level, String command) {
        // Only levels of 0 or below pass; the command name plays no part.
        return level <= 0;
    }

    @Override
    public Vec3 getProfile() {
        // Builds a new vector of the current position on each call.
        return new Vec3(this.posX, this.posY, this.posZ);
    }

    @Override
    public World2 getScheduler() {
        return this.world;
    }

    @Override
    public Entity3 getRegistry() {
        return this;
    }

    @Override
    public boolean isConnected() {
        // Connected exactly while a play handler is set.
        return this.playerConnection != null;
    }

    /** Command results are not kept for players. */
    @Override
    public void sendAction(CommandStats.StatType type, int amount) {
    }
}
