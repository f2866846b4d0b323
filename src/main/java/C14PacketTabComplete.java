import java.io.IOException;

/**
 * Play, client to server: the chat text to complete.
 */
public class C14PacketTabComplete implements Packet {
    private String message;

    public C14PacketTabComplete() {
    }

    public C14PacketTabComplete(String message) {
        this.message = message;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // Reads at most 100 characters, the same cap the chat line puts on typed text.
        this.message = buf.readString(100);
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The write applies no cap of its own.
        buf.writeString(this.message);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleTabComplete(this);
    }

    public String getMessage() {
        return this.message;
    }
}
