import java.io.IOException;

/**
 * Play, client to server: a line the player typed into the chat, at most 100 characters.
 */
public class C01PacketChatMessage implements Packet {
    private String message;

    public C01PacketChatMessage() {
    }

    public C01PacketChatMessage(String message) {
        // Cut to 100 characters so a sent message always fits the read limit: a 150-character line
        // keeps its first 100.
        this.message = message.length() > 100 ? message.substring(0, 100) : message;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // This limit matches the truncation in the constructor.
        this.message = buf.readString(100);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.message);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleChatMessage(this);
    }

    public String getMessage() {
        return this.message;
    }
}
