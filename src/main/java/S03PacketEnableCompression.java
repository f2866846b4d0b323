import java.io.IOException;

/**
 * Login, server to client: packets from now on are compressed when their size reaches the threshold.
 */
public class S03PacketEnableCompression implements Packet {
    private int threshold;

    public S03PacketEnableCompression() {
    }

    public S03PacketEnableCompression(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // A VarInt, so a small threshold takes one byte. The value is kept as received, with no
        // range applied here.
        this.threshold = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.threshold);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler2) listener).handleEnableCompression(this);
    }

    public int getCompressionThreshold() {
        return this.threshold;
    }
}
