/**
 * Status, client to server: asks for the server's status (description, players, version).
 */
public class C00PacketServerQuery implements Packet {
    /**
     * The packet has no body: its arrival alone is the request.
     */
    @Override
    public void readPacketData(NetPacket buf) {
    }

    @Override
    public void writePacketData(NetPacket buf) {
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ServerQueryHandler) listener).handleQuery(this);
    }
}
