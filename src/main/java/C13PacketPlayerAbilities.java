/**
 * Play, client to server: the player started or stopped flying.
 */
public class C13PacketPlayerAbilities implements Packet {
    private boolean flying;

    public C13PacketPlayerAbilities() {
    }

    public C13PacketPlayerAbilities(boolean flying) {
        this.flying = flying;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // Only the flying flag is carried.
        this.flying = buf.readBoolean();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeBoolean(this.flying);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handlePlayerAbilities(this);
    }
}
