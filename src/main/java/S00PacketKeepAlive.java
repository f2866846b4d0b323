import java.io.IOException;

/**
 * Play, server to client: a key the client sends straight back, to show it is still there.
 */
public class S00PacketKeepAlive implements Packet {
    private int key;

    public S00PacketKeepAlive() {
    }

    public S00PacketKeepAlive(int key) {
        this.key = key;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // A VarInt, so small keys take fewer bytes; the client echoes the same value back.
        this.key = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.key);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleKeepAlive(this);
    }

    public int getKey() {
        return this.key;
    }
}
