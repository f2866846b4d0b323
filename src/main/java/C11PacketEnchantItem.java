/**
 * Play, client to server: the enchantment option the player picked in the window.
 */
public class C11PacketEnchantItem implements Packet {
    private int windowId;
    private int button;

    public C11PacketEnchantItem() {
    }

    public C11PacketEnchantItem(int windowId, int button) {
        this.windowId = windowId;
        this.button = button;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The window id and the option are one signed byte each.
        this.windowId = buf.readByte();
        this.button = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByte(this.windowId);
        buf.writeByte(this.button);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleEnchantItem(this);
    }
}
