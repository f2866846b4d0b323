/**
 * Status, client to server: the client's clock, which the server sends back in the pong.
 */
public class C01PacketPing implements Packet {
    private long clientTime;

    public C01PacketPing() {
    }

    public C01PacketPing(long clientTime) {
        this.clientTime = clientTime;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The 8-byte value is only carried and echoed, never read as a time here.
        this.clientTime = buf.readLong();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeLong(this.clientTime);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ServerQueryHandler) listener).handlePing(this);
    }

    public long getClientTime() {
        return this.clientTime;
    }
}
