import java.io.IOException;

/**
 * Play, client to server: the client loaded (0), declined (1), failed to download (2) or accepted
 * (3) the server's resource pack of the hash.
 */
public class C19PacketResourcePackStatus implements Packet {
    private String hash;
    private int status;

    public C19PacketResourcePackStatus() {
    }

    public C19PacketResourcePackStatus(String hash, int status) {
        this.hash = hash;
        this.status = status;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The hash is read with a cap of 40 characters, before the status.
        this.hash = buf.readString(40);
        // A VarInt holding one of the numbers in the class comment.
        this.status = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The hash comes first; readPacketData reads in the same order.
        buf.writeString(this.hash);
        buf.writeVarInt(this.status);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleResourcePackStatus(this);
    }

    public int getStatus() {
        return this.status;
    }
}
