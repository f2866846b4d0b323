/**
 * Play, client to server: the player closed the window of the id.
 */
public class C0DPacketCloseWindow implements Packet {
    private int windowId;

    public C0DPacketCloseWindow() {
    }

    public C0DPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The window id travels as one signed byte.
        this.windowId = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByte(this.windowId);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleCloseWindow(this);
    }
}
