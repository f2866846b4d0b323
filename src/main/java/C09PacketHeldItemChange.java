/**
 * Play, client to server: the hotbar slot the player now holds.
 */
public class C09PacketHeldItemChange implements Packet {
    private int slot;

    public C09PacketHeldItemChange() {
    }

    public C09PacketHeldItemChange(int slot) {
        this.slot = slot;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The slot travels as a signed 16-bit short.
        this.slot = buf.readShort();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeShort(this.slot);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleHeldItemChange(this);
    }

    public int getSlot() {
        return this.slot;
    }
}
