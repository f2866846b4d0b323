import java.io.IOException;

/**
 * Play, client to server: the player starts (0) or stops (1) sneaking, leaves the bed (2), starts
 * (3) or stops (4) sprinting, jumps with a ridden horse (5, aux: strength) or opens its inventory
 * (6).
 */
public class C0BPacketEntityAction implements Packet {
    private int entityId;
    private int action;
    private int aux;

    public C0BPacketEntityAction() {
    }

    public C0BPacketEntityAction(int entityId, int action, int aux) {
        this.entityId = entityId;
        this.action = action;
        this.aux = aux;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.entityId = buf.readVarInt();
        this.action = buf.readVarInt();
        // The aux value is written for every action; it carries the strength only for action 5.
        this.aux = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.entityId);
        buf.writeVarInt(this.action);
        buf.writeVarInt(this.aux);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleEntityAction(this);
    }
}
