import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CompletableFuture;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The client's handler of the login: answers the encryption request with a new shared secret
 * (sent under the server's public key) and encrypts from then on, turns compression on when asked,
 * and on login success moves into play with a {@link ClientPlayHandler}.
 */
public class ClientLoginHandler implements LoginPacketHandler2 {
    private final Connection connection;
    private final CompletableFuture result = new CompletableFuture();

    public ClientLoginHandler(Connection connection) {
        this.connection = connection;
    }

    /** Connects, shakes hands into the login state and sends the player's name. */
    public static ClientLoginHandler login(String host, int port, int protocol, String name) {
        Connection connection = Connection.connectToServer(host, port);
        ClientLoginHandler handler = new ClientLoginHandler(connection);
        // The handler is installed before anything is sent, so the server's first reply already
        // finds it.
        connection.setPacketHandler(handler);
        connection.sendPacket(new C00Handshake(protocol, host, port, ProtocolState.LOGIN));
        // The handshake leaves in the state before LOGIN; only the login start is sent in LOGIN.
        connection.setProtocolState(ProtocolState.LOGIN);
        connection.sendPacket(new C00PacketLoginStart(new GameProfile(null, name)));
        return handler;
    }

    /** Completes with the play handler once logged in, or fails with the server's reason. */
    public CompletableFuture getResult() {
        return this.result;
    }

    @Override
    public void handleEncryptionRequest(S01PacketEncryptionRequest packet) {
        SecretKey secret;
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // A 128-bit AES key, made fresh for every encryption request.
            generator.init(128);
            secret = generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // The response goes out before encryption is on: the server can only decrypt traffic once
        // it has read the secret from this packet.
        this.connection.sendPacket(new C01PacketEncryptionResponse(secret, packet.getPublicKey(), packet.getVerifyToken()));
        this.connection.enableEncryption(secret);
    }

    @Override
    public void handleEnableCompression(S03PacketEnableCompression packet) {
        this.connection.setCompressionThreshold(packet.getCompressionThreshold());
    }

    @Override
    public void handleLoginSuccess(S02PacketLoginSuccess packet) {
        // The state changes before the play handler takes over, so packets after login success are
        // read as play packets.
        this.connection.setProtocolState(ProtocolState.PLAY);
        ClientPlayHandler play = new ClientPlayHandler(this.connection, packet.getProfile());
        this.connection.setPacketHandler(play);
        LoggerFacade.logInfo("Logged in to " + this.connection.getRemoteAddress() + " as " + packet.getProfile().getName());
        // Completed last, so whoever waits on the result gets a handler that already receives
        // packets.
        this.result.complete(play);
    }

    @Override
    public void handleDisconnect(S00PacketDisconnect packet) {
        this.connection.closeChannel(packet.getReason());
    }

    @Override
    public void onDisconnect(ValueNode reason) {
        LoggerFacade.logInfo("Login failed: " + reason.getLabel());
        this.result.completeExceptionally(new IOException(reason.getLabel()));
    }
}
