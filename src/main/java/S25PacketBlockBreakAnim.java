import java.io.IOException;

/**
 * Play, server to client: how far an entity has broken the block at a position (0-9; other values
 * take the cracks away).
 */
public class S25PacketBlockBreakAnim implements Packet {
    private int breakerId;
    private BlockPos2 pos;
    private int progress;

    public S25PacketBlockBreakAnim() {
    }

    public S25PacketBlockBreakAnim(int breakerId, BlockPos2 pos, int progress) {
        this.breakerId = breakerId;
        this.pos = pos;
        this.progress = progress;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.breakerId = buf.readVarInt();
        this.pos = buf.readBlockPos();
        // The progress travels as a single byte, so only values that fit in a byte come back
        // unchanged. 0-9 and the values that clear the cracks fit.
        this.progress = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The order must match readPacketData: breaker, position, progress.
        buf.writeVarInt(this.breakerId);
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.progress);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleBlockBreakAnim(this);
    }

    public int getBreakerId() {
        return this.breakerId;
    }

    public BlockPos2 getPosition() {
        return this.pos;
    }

    public int getProgress() {
        return this.progress;
    }
}
