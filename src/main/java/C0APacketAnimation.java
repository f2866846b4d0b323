/**
 * Play, client to server: the player swings the arm.
 */
public class C0APacketAnimation implements Packet {

    /**
     * The packet has no body: its arrival alone means a swing.
     */
    @Override
    public void readPacketData(NetPacket buf) {
    }

    @Override
    public void writePacketData(NetPacket buf) {
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleAnimation(this);
    }
}
