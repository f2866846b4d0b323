/**
 * Status, server to client: the clock value of the client's ping, sent back.
 */
public class S01PacketPong implements Packet {
    private long clientTime;

    public S01PacketPong() {
    }

    public S01PacketPong(long clientTime) {
        this.clientTime = clientTime;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // An eight-byte long, echoed unchanged so the client can time the round trip against its
        // own clock.
        this.clientTime = buf.readLong();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeLong(this.clientTime);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ServerStatusListener) listener).handlePong(this);
    }

    public long getClientTime() {
        return this.clientTime;
    }
}
