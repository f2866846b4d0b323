import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Login, client to server: the shared secret the client chose and the server's verify token, both
 * encrypted with the server's public key.
 */
public class C01PacketEncryptionResponse implements Packet {
    /**
     * Empty arrays rather than null, so a packet written before it is filled sends two empty
     * arrays.
     */
    private byte[] secretKeyEncrypted = new byte[0];
    private byte[] verifyTokenEncrypted = new byte[0];

    public C01PacketEncryptionResponse() {
    }

    public C01PacketEncryptionResponse(SecretKey secretKey, PublicKey publicKey, byte[] verifyToken) {
        this.secretKeyEncrypted = Connection.crypt(Cipher.ENCRYPT_MODE, publicKey, secretKey.getEncoded());
        this.verifyTokenEncrypted = Connection.crypt(Cipher.ENCRYPT_MODE, publicKey, verifyToken);
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // Each encrypted array may be at most 256 bytes long; anything longer is refused on read.
        this.secretKeyEncrypted = buf.readByteArray(256);
        this.verifyTokenEncrypted = buf.readByteArray(256);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByteArray(this.secretKeyEncrypted);
        buf.writeByteArray(this.verifyTokenEncrypted);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler) listener).handleEncryptionResponse(this);
    }

    public SecretKey getSecretKey(PrivateKey key) {
        // The key must be the private half of the public key the client encrypted with. The
        // decrypted bytes become the AES key.
        return new SecretKeySpec(Connection.crypt(Cipher.DECRYPT_MODE, key, this.secretKeyEncrypted), "AES");
    }

    public byte[] getVerifyToken(PrivateKey key) {
        // Decrypted with the same private key; the result should equal the token the server sent.
        return Connection.crypt(Cipher.DECRYPT_MODE, key, this.verifyTokenEncrypted);
    }
}
