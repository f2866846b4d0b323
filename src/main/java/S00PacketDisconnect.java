import java.io.IOException;

/**
 * Login, server to client: the reason the server refuses the login; the server then closes the connection.
 */
public class S00PacketDisconnect implements Packet {
    private ValueNode reason;

    public S00PacketDisconnect() {
    }

    public S00PacketDisconnect(ValueNode reason) {
        this.reason = reason;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The reason is read back as literal text whatever kind was sent, up to 32767 characters.
        this.reason = new LiteralText(buf.readString(32767));
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // Only the reason's description goes out, which is what readPacketData turns back into
        // text.
        buf.writeString(this.reason.getDescription());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler2) listener).handleDisconnect(this);
    }

    public ValueNode getReason() {
        return this.reason;
    }
}
