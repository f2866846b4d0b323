import java.io.IOException;

/**
 * One message of the network protocol: its fields, read from and written to a {@link NetPacket}
 * buffer, and handed to the listener that the connection has for its current protocol state.
 */
public interface Packet {
    /**
     * Must read the fields in the same order that writePacketData writes them.
     */
    void readPacketData(NetPacket buf) throws IOException;

    void writePacketData(NetPacket buf) throws IOException;

    void processPacket(PacketListener listener);
}
