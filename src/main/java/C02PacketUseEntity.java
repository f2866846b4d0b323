import java.io.IOException;

/**
 * Play, client to server: the entity the player interacts with (action 0) or attacks (action 1).
 */
public class C02PacketUseEntity implements Packet {
    private int entityId;
    private int action;

    public C02PacketUseEntity() {
    }

    public C02PacketUseEntity(int entityId, int action) {
        this.entityId = entityId;
        this.action = action;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The entity id comes before the action, both as VarInts, in the same order as write.
        this.entityId = buf.readVarInt();
        this.action = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.entityId);
        buf.writeVarInt(this.action);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleUseEntity(this);
    }
}
