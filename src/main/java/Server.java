import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server as its network end sees it: the settings, the RSA key pair of encrypted logins, the IP
 * ban list (banned-ips.json in the server's folder), the status it answers pings with, and the
 * players in play.
 */
public class Server {
    private final ServerConfig config;
    private final KeyPair keyPair;
    private final IpBanList banList;
    private final NetworkServer networkServer = new NetworkServer(this);
    /**
     * Copy-on-write lets sendToAll and stop iterate while logins and logouts change the list; each
     * change copies the list.
     */
    private final List players = new CopyOnWriteArrayList();
    /** Work handed from the network threads to the server's tick. */
    private final TaskRunner tasks = new TaskRunner();

    public Server(ServerConfig config, File directory) {
        this.config = config;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // A new 1024-bit pair is made on every construction and is not stored, so each run has
            // its own key.
            generator.initialize(1024);
            this.keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide RSA key pair generation, so this exception is not
            // expected.
            throw new IllegalStateException(e);
        }
        this.banList = new IpBanList(new File(directory, "banned-ips.json"));
        try {
            this.banList.load();
        } catch (IOException | RuntimeException e) {
            LoggerFacade.logWarn("Could not read the IP ban list", e);
        }
    }

    public ServerConfig getConfig() {
        return this.config;
    }

    public KeyPair getKeyPair() {
        return this.keyPair;
    }

    public IpBanList getBanList() {
        return this.banList;
    }

    public NetworkServer getNetworkServer() {
        return this.networkServer;
    }

    /** Starts listening on the configured port (0: a free one) and returns the port. */
    public int startListening() {
        // The configured port is overwritten with the bound one, so port 0 becomes the actual
        // port.
        this.config.port = this.networkServer.addEndpoint((InetAddress) null, this.config.port);
        LoggerFacade.logInfo("Listening on port " + this.config.port);
        return this.config.port;
    }

    /** What a status ping gets: the description, the player counts with their profiles, the version. */
    public SelectorEntry getServerStatus() {
        SelectorEntry status = new SelectorEntry();
        status.setDescription(new LiteralText(this.config.motd));
        ProfileSlot slot = new ProfileSlot(this.config.maxPlayers, this.players.size());
        GameProfile[] profiles = new GameProfile[this.players.size()];
        for (int i = 0; i < profiles.length; ++i) {
            profiles[i] = ((ServerPlayHandler) this.players.get(i)).getProfile();
        }
        slot.setProfiles(profiles);
        status.setPlayers(slot);
        status.setVersion(new Tag(this.config.version.versionName, this.config.version.protocolVersion));
        return status;
    }

    /** The play handlers of the players in play. */
    public List getPlayers() {
        return this.players;
    }

    /** A player whose login is done enters play. */
    public void playerLoggedIn(ServerPlayHandler player) {
        this.players.add(player);
        LoggerFacade.logInfo(player.getProfile().getName() + " joined the game");
        this.sendToAll(new S02PacketChat(new LiteralText(player.getProfile().getName() + " joined the game")));
    }

    public void playerLoggedOut(ServerPlayHandler player) {
        // The leave message goes out only if the player was in the list, so a second logout is not
        // announced.
        if (this.players.remove(player)) {
            this.sendToAll(new S02PacketChat(new LiteralText(player.getProfile().getName() + " left the game")));
        }
    }

    public void sendToAll(Packet packet) {
        for (Object player : this.players) {
            ((ServerPlayHandler) player).sendPacket(packet);
        }
    }

    /** Runs the task in the server's next tick. */
    public void schedule(Runnable task) {
        this.tasks.submit(task);
    }

    /** One tick: the scheduled tasks, then the network (what waits is sent, closed connections dropped). */
    public void tick() {
        // Scheduled tasks run before the network tick, so what they send goes out in the same
        // tick.
        TaskRunner.runTask(this.tasks);
        this.networkServer.networkTick();
    }

    /** Tells every player that the server closes, then stops listening and closes the connections. */
    public void stop() {
        // Players are kicked before the endpoints close, while their connections still exist.
        for (Object player : this.players) {
            ((ServerPlayHandler) player).kickPlayer("Server closed");
        }
        this.networkServer.terminateEndpoints();
    }
}
