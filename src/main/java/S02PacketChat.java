import java.io.IOException;

/**
 * Play, server to client: a chat line to show.
 */
public class S02PacketChat implements Packet {
    /**
     * The sent component is turned back into plain text: the read side always builds a LiteralText
     * from a string of at most 32767 characters.
     */
    private ValueNode chat;

    public S02PacketChat() {
    }

    public S02PacketChat(ValueNode chat) {
        this.chat = chat;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.chat = new LiteralText(buf.readString(32767));
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.chat.getDescription());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleChat(this);
    }

    public ValueNode getChatComponent() {
        return this.chat;
    }
}
