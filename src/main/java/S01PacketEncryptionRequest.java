import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Login, server to client: the server's public RSA key and a random verify token, which the client
 * answers with the encryption response.
 */
public class S01PacketEncryptionRequest implements Packet {
    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;

    public S01PacketEncryptionRequest() {
    }

    public S01PacketEncryptionRequest(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The server id is limited to 20 characters.
        this.serverId = buf.readString(20);
        try {
            // The key arrives X.509-encoded, at most 1024 bytes, the form getEncoded writes for an
            // RSA public key. A key that cannot be decoded fails the read as an IOException.
            this.publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buf.readByteArray(1024)));
        } catch (GeneralSecurityException e) {
            throw new IOException("Bad public key", e);
        }
        // The verify token is limited to 256 bytes.
        this.verifyToken = buf.readByteArray(256);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.serverId);
        // Written in the same order readPacketData reads: id, key, token.
        buf.writeByteArray(this.publicKey.getEncoded());
        buf.writeByteArray(this.verifyToken);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler2) listener).handleEncryptionRequest(this);
    }


    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public byte[] getVerifyToken() {
        return this.verifyToken;
    }
}
