import java.io.IOException;

/**
 * Play, client to server: the player starts (0), aborts (1) or finishes (2) breaking the block at
 * pos from a side, drops the held stack (3) or one item (4), or stops using the held item (5).
 */
public class C07PacketPlayerDigging implements Packet {
    private int status;
    private BlockPos2 pos;
    private int side;

    public C07PacketPlayerDigging() {
    }

    public C07PacketPlayerDigging(int status, BlockPos2 pos, int side) {
        this.status = status;
        this.pos = pos;
        this.side = side;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // Status, position, then side: the same order as write.
        this.status = buf.readVarInt();
        this.pos = buf.readBlockPos();
        // The side is read as a signed byte, without a mask.
        this.side = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.status);
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.side);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handlePlayerDigging(this);
    }

    public int getStatus() {
        return this.status;
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public int getSide() {
        return this.side;
    }
}
