import java.io.IOException;

/**
 * Play, server to client: a change of the world border, carrying the values its action needs.
 */
public class S44PacketWorldBorder implements Packet {
    /** What changed (the constants keep the names the callers use). */
    public enum co9pp2 {
        /** The size, set at once. */
        n3wc05,
        /** A resize from one size to another over a time. */
        z3krva,
        /** The centre. */
        e4taaw,
        /** The warning time in seconds. */
        y8fugq,
        /** The warning distance in blocks. */
        ph33rh
    }

    private co9pp2 action;
    private double size;
    private double targetSize;
    private long time;
    private double centerX;
    private double centerZ;
    private int warningTime;
    private int warningBlocks;

    public S44PacketWorldBorder() {
    }

    /**
     * Every border value is copied whatever the action. Only those the action needs are written.
     */
    public S44PacketWorldBorder(WorldBorder border, co9pp2 action) {
        this.action = action;
        this.centerX = border.getCenterX();
        this.centerZ = border.getCenterZ();
        this.size = border.getSize();
        this.targetSize = border.getTargetSize();
        this.time = border.getRemainingTime();
        this.warningTime = border.getWarningTime();
        this.warningBlocks = border.getWarningDistance();
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The action travels as its ordinal, so the constants' order is part of the format. An
        // index outside the constants throws ArrayIndexOutOfBoundsException.
        this.action = co9pp2.values()[buf.readVarInt()];
        // Each case must read exactly what the matching case in writePacketData writes.
        switch (this.action) {
            // n3wc05 carries its size in targetSize, and apply reads it from there. size is used
            // only by z3krva.
            case n3wc05 -> this.targetSize = buf.readDouble();
            case z3krva -> {
                this.size = buf.readDouble();
                this.targetSize = buf.readDouble();
                // The time goes to animateTo exactly as sent.
                this.time = buf.readLong();
            }
            case e4taaw -> {
                this.centerX = buf.readDouble();
                this.centerZ = buf.readDouble();
            }
            case y8fugq -> this.warningTime = buf.readVarInt();
            case ph33rh -> this.warningBlocks = buf.readVarInt();
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.action.ordinal());
        switch (this.action) {
            case n3wc05 -> buf.writeDouble(this.targetSize);
            case z3krva -> {
                buf.writeDouble(this.size);
                buf.writeDouble(this.targetSize);
                buf.writeLong(this.time);
            }
            case e4taaw -> {
                buf.writeDouble(this.centerX);
                buf.writeDouble(this.centerZ);
            }
            case y8fugq -> buf.writeVarInt(this.warningTime);
            case ph33rh -> buf.writeVarInt(this.warningBlocks);
        }
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleWorldBorder(this);
    }

    /** Applies the change to the client's border. */
    public void apply(WorldBorder border) {
        // A packet that was neither built from a border nor read has a null action. Switching on
        // it throws NullPointerException.
        switch (this.action) {
            case n3wc05 -> border.setSize(this.targetSize);
            case z3krva -> border.animateTo(this.size, this.targetSize, this.time);
            case e4taaw -> border.setCenter(this.centerX, this.centerZ);
            case y8fugq -> border.setWarningTime(this.warningTime);
            case ph33rh -> border.setWarningDistance(this.warningBlocks);
        }
    }
}
