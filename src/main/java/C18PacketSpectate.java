import java.util.UUID;

/**
 * Play, client to server: a spectator asks to watch the entity of the id.
 */
public class C18PacketSpectate implements Packet {
    private UUID id;

    public C18PacketSpectate() {
    }

    public C18PacketSpectate(UUID id) {
        this.id = id;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The UUID is the only field, and it is read the way writePacketData writes it.
        this.id = buf.readUuid();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeUuid(this.id);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleSpectate(this);
    }

    public UUID getId() {
        return this.id;
    }
}
