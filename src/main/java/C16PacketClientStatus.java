import java.io.IOException;

/**
 * Play, client to server: the player asks to respawn (0), for its statistics (1) or opened the
 * inventory achievement (2).
 */
public class C16PacketClientStatus implements Packet {
    private int status;

    public C16PacketClientStatus() {
    }

    public C16PacketClientStatus(int status) {
        this.status = status;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // A VarInt holding one of the numbers in the class comment.
        this.status = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.status);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleClientStatus(this);
    }

    /**
     * No range check here, so the handler sees any number the client sent.
     */
    public int getStatus() {
        return this.status;
    }
}
