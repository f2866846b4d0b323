import java.io.IOException;

/**
 * Play, client to server: the four lines the player wrote on the sign at pos.
 */
public class C12PacketUpdateSign implements Packet {
    private BlockPos2 pos;
    private String line0;
    private String line1;
    private String line2;
    private String line3;

    public C12PacketUpdateSign() {
    }

    public C12PacketUpdateSign(BlockPos2 pos, String line0, String line1, String line2, String line3) {
        this.pos = pos;
        this.line0 = line0;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.pos = buf.readBlockPos();
        // Each received line is limited to 384 characters; write checks no length.
        this.line0 = buf.readString(384);
        this.line1 = buf.readString(384);
        this.line2 = buf.readString(384);
        this.line3 = buf.readString(384);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The position comes first, then the four lines in order.
        buf.writeBlockPos(this.pos);
        buf.writeString(this.line0);
        buf.writeString(this.line1);
        buf.writeString(this.line2);
        buf.writeString(this.line3);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleUpdateSign(this);
    }

    public BlockPos2 getPos() {
        return this.pos;
    }
}
