import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import javax.crypto.SecretKey;

/**
 * The server's handler after the handshake. In the status state it answers the query with the
 * server's status and the ping with a pong, then closes. In the login state it takes the name from
 * the login start (offline mode: the id comes from the name), refuses a banned address, asks for
 * encryption when the server wants it (public key and verify token; the client answers with the
 * shared secret), turns compression on above the threshold and moves the player into play.
 */
public class LoginHandler implements LoginPacketHandler, ServerQueryHandler {
    /**
     * One generator for all connections. java.util.Random can be shared between threads.
     */
    private static final Random RANDOM = new Random();
    private final Server server;
    private final Connection connection;
    /**
     * Filled once per connection; the client must send these four bytes back encrypted.
     */
    private final byte[] verifyToken = new byte[4];
    private GameProfile profile;
    private boolean awaitingKey;

    public LoginHandler(Server server, Connection connection) {
        this.server = server;
        this.connection = connection;
        RANDOM.nextBytes(this.verifyToken);
        LoggerFacade.logInfo("Handshake from " + connection.getRemoteAddress() + " into " + connection.getProtocolState());
    }

    @Override
    public void handleQuery(C00PacketServerQuery query) {
        LoggerFacade.logInfo("Status query from " + this.connection.getRemoteAddress());
        this.connection.sendPacket(new S00PacketServerInfo(this.server.getServerStatus()));
    }

    @Override
    public void handlePing(C01PacketPing ping) {
        // The channel closes in the send listener, after the pong has gone out.
        this.connection.sendPacket(new S01PacketPong(ping.getClientTime()),
                future -> this.connection.closeChannel(new LiteralText("Status request has been handled")));
    }

    @Override
    public void handleLoginStart(C00PacketLoginStart packet) {
        // The profile is set only once; a second login start is refused.
        if (this.profile != null) {
            this.disconnect("Unexpected login start");
            return;
        }
        String name = packet.getProfile().getName();
        // Offline id: the same name always gives the same name-based UUID.
        this.profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        // The profile is already set, so onDisconnect can name the refused player.
        if (this.server.getBanList().isBanned(this.connection.getRemoteAddress())) {
            IpBanEntry ban = this.server.getBanList().getEntry(this.connection.getRemoteAddress());
            LoggerFacade.logInfo("Refused " + name + " from banned address " + this.connection.getRemoteAddress());
            this.disconnect("Your IP address is banned from this server: " + ban.getReason());
        } else if (this.server.getConfig().encryption) {
            // Set before the request goes out, so a response is accepted only after a request.
            this.awaitingKey = true;
            this.connection.sendPacket(new S01PacketEncryptionRequest("", this.server.getKeyPair().getPublic(), this.verifyToken));
        } else {
            this.finishLogin();
        }
    }

    @Override
    public void handleEncryptionResponse(C01PacketEncryptionResponse packet) {
        // A response nobody asked for is refused.
        if (!this.awaitingKey) {
            this.disconnect("Unexpected encryption response");
            return;
        }
        // Cleared before the checks, so a second response is refused even if the first failed.
        this.awaitingKey = false;
        PrivateKey key = this.server.getKeyPair().getPrivate();
        // The token is read with the private key. On a mismatch no encryption is turned on.
        if (!Arrays.equals(this.verifyToken, packet.getVerifyToken(key))) {
            this.disconnect("Invalid verify token");
            return;
        }
        SecretKey secret = packet.getSecretKey(key);
        // Encryption is on before finishLogin, so its packets go encrypted.
        this.connection.enableEncryption(secret);
        this.finishLogin();
    }

    /** Compression (if the server has a threshold), login success, then play. */
    private void finishLogin() {
        int threshold = this.server.getConfig().compressionThreshold;
        // A negative threshold leaves compression off.
        if (threshold >= 0) {
            // The client is told first; then this side's threshold is set, and login success
            // follows under it.
            this.connection.sendPacket(new S03PacketEnableCompression(threshold));
            this.connection.setCompressionThreshold(threshold);
        }
        this.connection.sendPacket(new S02PacketLoginSuccess(this.profile));
        // The state switches only after login success has been sent.
        this.connection.setProtocolState(ProtocolState.PLAY);
        LoggerFacade.logInfo(this.profile.getName() + " logged in from " + this.connection.getRemoteAddress()
                + (this.connection.isEncrypted() ? " (encrypted" : " (plain") + (threshold >= 0 ? ", compressed)" : ")"));
        ServerPlayHandler player = new ServerPlayHandler(this.server, this.connection, this.profile);
        this.connection.setPacketHandler(player);
        this.server.playerLoggedIn(player);
    }

    private void disconnect(String reason) {
        LiteralText text = new LiteralText(reason);
        // The channel closes after the disconnect packet is sent, so the client gets the reason.
        this.connection.sendPacket(new S00PacketDisconnect(text), future -> this.connection.closeChannel(text));
    }

    @Override
    public void onDisconnect(ValueNode reason) {
        // Before a login start only the address is known.
        LoggerFacade.logInfo((this.profile != null ? this.profile.getName() + " (" + this.connection.getRemoteAddress() + ")"
                : String.valueOf(this.connection.getRemoteAddress())) + " lost connection: " + reason.getLabel());
    }
}
