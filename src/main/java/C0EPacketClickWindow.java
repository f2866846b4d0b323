import java.io.IOException;

/**
 * Play, client to server: a click on a slot of an open window: button and mode, the stack the
 * client saw there and the action number the server confirms.
 */
public class C0EPacketClickWindow implements Packet {
    private int windowId;
    private int slotId;
    private int button;
    private int actionNumber;
    private ItemStack clickedItem;
    private int mode;

    public C0EPacketClickWindow() {
    }

    public C0EPacketClickWindow(int windowId, int slotId, int button, int actionNumber, ItemStack clickedItem, int mode) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.button = button;
        this.actionNumber = actionNumber;
        this.clickedItem = clickedItem;
        this.mode = mode;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The wire order differs from the constructor's: the action number comes before the stack,
        // and mode comes last. Read and write must agree.
        this.windowId = buf.readByte();
        this.slotId = buf.readShort();
        this.button = buf.readByte();
        this.actionNumber = buf.readShort();
        this.clickedItem = buf.readItemStack();
        this.mode = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByte(this.windowId);
        buf.writeShort(this.slotId);
        buf.writeByte(this.button);
        buf.writeShort(this.actionNumber);
        buf.writeItemStack(this.clickedItem);
        buf.writeByte(this.mode);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleClickWindow(this);
    }

    public int getMode() {
        return this.mode;
    }
}
