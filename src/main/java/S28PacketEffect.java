import java.io.IOException;

/**
 * Play, server to client: a world event (a sound or particles by its type) at a block, with its
 * data; a broadcast one is heard whatever the distance.
 */
public class S28PacketEffect implements Packet {
    private int type;
    private BlockPos2 pos;
    private int data;
    private boolean broadcast;

    public S28PacketEffect() {
    }

    public S28PacketEffect(int type, BlockPos2 pos, int data, boolean broadcast) {
        this.type = type;
        this.pos = pos;
        this.data = data;
        this.broadcast = broadcast;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The fields go as int, block position, int, boolean. writePacketData must keep this
        // order, or every field after the first difference is misread.
        this.type = buf.readInt();
        this.pos = buf.readBlockPos();
        // The data travels as a full int. What it means depends on the type.
        this.data = buf.readInt();
        this.broadcast = buf.readBoolean();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeInt(this.type);
        buf.writeBlockPos(this.pos);
        buf.writeInt(this.data);
        buf.writeBoolean(this.broadcast);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleEffect(this);
    }

    public int getType() {
        return this.type;
    }

    public BlockPos2 getPosition() {
        return this.pos;
    }

    public int getData() {
        return this.data;
    }

    public boolean isBroadcast() {
        return this.broadcast;
    }
}
