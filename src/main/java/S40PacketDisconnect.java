import java.io.IOException;

/**
 * Play, server to client: the reason the server ends the session; the server then closes the connection.
 */
public class S40PacketDisconnect implements Packet {
    private ValueNode reason;

    public S40PacketDisconnect() {
    }

    public S40PacketDisconnect(ValueNode reason) {
        this.reason = reason;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // As with chat, the reason arrives as a LiteralText of the sent string, up to 32767
        // characters, whatever component type was sent.
        this.reason = new LiteralText(buf.readString(32767));
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.reason.getDescription());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleDisconnect(this);
    }

    public ValueNode getReason() {
        return this.reason;
    }
}
