import java.io.IOException;

/**
 * Play, server to client: the objective shown in a display slot (an empty name clears the slot).
 */
public class S3DPacketDisplayScoreboard implements Packet {
    private int slot;
    private String objective = "";

    public S3DPacketDisplayScoreboard() {
    }

    public S3DPacketDisplayScoreboard(int slot, ScoreObjective objective) {
        this.slot = slot;
        // A null objective becomes the empty name, which clears the slot on the client.
        this.objective = objective == null ? "" : objective.getKey();
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The slot is one byte, and the name is capped at 16 characters.
        this.slot = buf.readByte();
        this.objective = buf.readString(16);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeByte(this.slot);
        buf.writeString(this.objective);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleDisplayScoreboard(this);
    }

    public int getSlot() {
        return this.slot;
    }

    public String getObjectiveName() {
        return this.objective;
    }
}
