import java.io.IOException;

/**
 * Play, client to server: the key of the server's keep-alive, sent back.
 */
public class C00PacketKeepAlive implements Packet {
    private int key;

    public C00PacketKeepAlive() {
    }

    public C00PacketKeepAlive(int key) {
        this.key = key;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The key is carried as a VarInt in both directions and returned unchanged.
        this.key = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.key);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleKeepAlive(this);
    }

    public int getKey() {
        return this.key;
    }
}
