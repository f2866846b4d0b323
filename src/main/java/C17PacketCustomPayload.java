import java.io.IOException;

/**
 * Play, client to server: data for a named channel.
 */
public class C17PacketCustomPayload implements Packet {
    private String channel;
    private byte[] data;

    public C17PacketCustomPayload() {
    }

    public C17PacketCustomPayload(String channel, byte[] data) {
        this.channel = channel;
        // The array is kept as given, not copied.
        this.data = data;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The channel name is read with a cap of 20 characters, then the payload with a cap of
        // 32767 bytes.
        this.channel = buf.readString(20);
        this.data = buf.readByteArray(32767);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.channel);
        buf.writeByteArray(this.data);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleCustomPayload(this);
    }
}
