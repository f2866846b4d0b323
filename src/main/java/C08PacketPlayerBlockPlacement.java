import java.io.IOException;

/**
 * Play, client to server: the player uses the held stack on a side of the block at pos (side 255:
 * in the air), hitting it at the given point inside the block.
 */
public class C08PacketPlayerBlockPlacement implements Packet {
    private BlockPos2 pos;
    private int side;
    private ItemStack stack;
    private float hitX;
    private float hitY;
    private float hitZ;

    public C08PacketPlayerBlockPlacement() {
    }

    public C08PacketPlayerBlockPlacement(BlockPos2 pos, int side, ItemStack stack, float hitX, float hitY, float hitZ) {
        this.pos = pos;
        this.side = side;
        this.stack = stack;
        this.hitX = hitX;
        this.hitY = hitY;
        this.hitZ = hitZ;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.pos = buf.readBlockPos();
        // Masked so side 255 (in the air) reads as 255 rather than -1.
        this.side = buf.readByte() & 0xFF;
        // The stack sits between the side and the hit point; read and write must keep this order.
        this.stack = buf.readItemStack();
        this.hitX = buf.readFloat();
        this.hitY = buf.readFloat();
        this.hitZ = buf.readFloat();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeBlockPos(this.pos);
        buf.writeByte(this.side);
        buf.writeItemStack(this.stack);
        buf.writeFloat(this.hitX);
        buf.writeFloat(this.hitY);
        buf.writeFloat(this.hitZ);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handlePlayerBlockPlacement(this);
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public int getSide() {
        return this.side;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public float getHitX() {
        return this.hitX;
    }

    public float getHitY() {
        return this.hitY;
    }

    public float getHitZ() {
        return this.hitZ;
    }
}
