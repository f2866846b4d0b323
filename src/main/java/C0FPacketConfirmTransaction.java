/**
 * Play, client to server: the client accepts the window action of the number.
 */
public class C0FPacketConfirmTransaction implements Packet {
    private int windowId;
    private int actionNumber;
    private boolean accepted;

    public C0FPacketConfirmTransaction() {
    }

    public C0FPacketConfirmTransaction(int windowId, int actionNumber, boolean accepted) {
        this.windowId = windowId;
        this.actionNumber = actionNumber;
        this.accepted = accepted;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // Window id as a byte, action number as a short, then the flag; same order as write.
        this.windowId = buf.readByte();
        this.actionNumber = buf.readShort();
        this.accepted = buf.readBoolean();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByte(this.windowId);
        buf.writeShort(this.actionNumber);
        buf.writeBoolean(this.accepted);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleConfirmTransaction(this);
    }
}
