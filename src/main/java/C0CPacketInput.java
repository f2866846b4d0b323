/**
 * Play, client to server: the steering of a ridden entity: sideways and forward input, jumping and
 * sneaking.
 */
public class C0CPacketInput implements Packet {
    private float strafe;
    private float forward;
    private boolean jumping;
    private boolean sneaking;

    public C0CPacketInput() {
    }

    public C0CPacketInput(float strafe, float forward, boolean jumping, boolean sneaking) {
        this.strafe = strafe;
        this.forward = forward;
        this.jumping = jumping;
        this.sneaking = sneaking;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // The order is strafe, forward, jumping, sneaking, and must match write.
        this.strafe = buf.readFloat();
        this.forward = buf.readFloat();
        this.jumping = buf.readBoolean();
        this.sneaking = buf.readBoolean();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeFloat(this.strafe);
        buf.writeFloat(this.forward);
        buf.writeBoolean(this.jumping);
        buf.writeBoolean(this.sneaking);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleInput(this);
    }
}
