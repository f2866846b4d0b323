import java.io.IOException;

/**
 * Play, server to client: an objective made (mode 0), removed (1) or changed (2), with its display
 * name and render type.
 */
public class S3BPacketScoreboardObjective implements Packet {
    private String name;
    private String displayName;
    private Registrable.Category renderType;
    private int mode;

    public S3BPacketScoreboardObjective() {
    }

    public S3BPacketScoreboardObjective(ScoreObjective objective, int mode) {
        this.name = objective.getKey();
        this.displayName = objective.getText();
        this.renderType = objective.getState();
        this.mode = mode;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.name = buf.readString(16);
        this.mode = buf.readByte();
        // Only modes 0 and 2 carry the display name and render type. For mode 1 both stay null
        // after reading.
        if (this.mode == 0 || this.mode == 2) {
            this.displayName = buf.readString(32);
            // Enum valueOf throws IllegalArgumentException for a name that is not a constant of
            // Registrable.Category.
            this.renderType = Registrable.Category.valueOf(buf.readString(16));
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.name);
        buf.writeByte(this.mode);
        // The mode test must match readPacketData, or the client reads past or short of the
        // fields.
        if (this.mode == 0 || this.mode == 2) {
            buf.writeString(this.displayName);
            buf.writeString(this.renderType.name());
        }
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleScoreboardObjective(this);
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Registrable.Category getRenderType() {
        return this.renderType;
    }

    public int getMode() {
        return this.mode;
    }
}
