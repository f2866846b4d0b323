import java.io.IOException;

/**
 * Play, client to server: in creative mode, the stack the player puts into the slot (null: empty).
 */
public class C10PacketCreativeInventoryAction implements Packet {
    private int slotId;
    private ItemStack stack;

    public C10PacketCreativeInventoryAction() {
    }

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The slot is a signed short, followed by the stack.
        this.slotId = buf.readShort();
        this.stack = buf.readItemStack();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeShort(this.slotId);
        buf.writeItemStack(this.stack);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleCreativeInventoryAction(this);
    }

    public ItemStack getStack() {
        return this.stack;
    }
}
