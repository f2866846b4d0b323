import com.mojang.authlib.GameProfile;

import java.util.Random;

/**
 * The server's handler of a player in play: sends a keep-alive every 15 seconds and measures the
 * answer's round trip, passes chat lines to every player, and hears when the player leaves.
 */
public class ServerPlayHandler implements PacketListener, Tickable {
    private static final Random RANDOM = new Random();
    private final Server server;
    private final Connection connection;
    private final GameProfile profile;
    private int ticks;
    private int lastKeepAliveTick;
    private int keepAliveKey;
    private long keepAliveSentAt;
    /** Round trip of the keep-alives in milliseconds, smoothed. */
    private int latency;

    public ServerPlayHandler(Server server, Connection connection, GameProfile profile) {
        this.server = server;
        this.connection = connection;
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return this.profile;
    }


    @Override
    public void tick() {
        if (++this.ticks - this.lastKeepAliveTick > 300) {
            this.lastKeepAliveTick = this.ticks;
            this.keepAliveSentAt = System.currentTimeMillis();
            this.keepAliveKey = RANDOM.nextInt();
            this.sendPacket(new S00PacketKeepAlive(this.keepAliveKey));
        }
    }

    public void handleKeepAlive(C00PacketKeepAlive packet) {
        if (packet.getKey() == this.keepAliveKey) {
            this.latency = (this.latency * 3 + (int) (System.currentTimeMillis() - this.keepAliveSentAt)) / 4;
        }
    }

    /** A chat line goes to every player behind the sender's name. */
    public void handleChatMessage(C01PacketChatMessage packet) {
        String message = packet.getMessage().trim();
        if (message.isEmpty()) {
            return;
        }
        String line = "<" + this.profile.getName() + "> " + message;
        LoggerFacade.logInfo("[CHAT] " + line);
        this.server.sendToAll(new S02PacketChat(new LiteralText(line)));
    }

    public void sendPacket(Packet packet) {
        this.connection.sendPacket(packet);
    }

    /** Sends the reason and closes the connection. */
    public void kickPlayer(String reason) {
        LiteralText text = new LiteralText(reason);
        this.connection.sendPacket(new S40PacketDisconnect(text), future -> this.connection.closeChannel(text));
    }

    @Override
    public void handle(ValueNode reason) {
        LoggerFacade.logInfo(this.profile.getName() + " lost connection: " + reason.getLabel());
        this.server.playerLoggedOut(this);
    }
}
