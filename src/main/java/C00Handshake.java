import java.io.IOException;

/**
 * Handshake, client to server, the first packet of every connection: the client's protocol
 * version, the address it dialled and the state it asks for next (status or login).
 */
public class C00Handshake implements Packet {
    private int protocolVersion;
    private String host;
    private int port;
    private int requestedState;

    public C00Handshake() {
    }

    public C00Handshake(int protocolVersion, String host, int port, ProtocolState requestedState) {
        this.protocolVersion = protocolVersion;
        this.host = host;
        this.port = port;
        // Kept as the numeric id so it goes straight onto the wire as a VarInt.
        this.requestedState = requestedState.getId();
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.protocolVersion = buf.readVarInt();
        // A received host is limited to 255 characters; the write side checks no length.
        this.host = buf.readString(255);
        // The port is an unsigned 16-bit number: a short of -1 reads back as 65535.
        this.port = buf.readShort() & 0xFFFF;
        this.requestedState = buf.readVarInt();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeVarInt(this.protocolVersion);
        buf.writeString(this.host);
        buf.writeShort(this.port);
        buf.writeVarInt(this.requestedState);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((HandshakeListener) listener).handleHandshake(this);
    }

    /** The state the client asks for, or null for an unknown one. */
    public ProtocolState fdxmiw() {
        // An id with no matching state gives null, so callers must check for it.
        return ProtocolState.getById(this.requestedState);
    }

}
