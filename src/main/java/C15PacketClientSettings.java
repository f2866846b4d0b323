import java.io.IOException;

/**
 * Play, client to server: the client's language, view distance in chunks, chat visibility, chat
 * colours and the skin parts shown.
 */
public class C15PacketClientSettings implements Packet {
    private String lang;
    private int viewDistance;
    private int chatVisibility;
    private boolean chatColors;
    private int modelParts;

    public C15PacketClientSettings() {
    }

    public C15PacketClientSettings(String lang, int viewDistance, int chatVisibility, boolean chatColors, int modelParts) {
        this.lang = lang;
        this.viewDistance = viewDistance;
        this.chatVisibility = chatVisibility;
        this.chatColors = chatColors;
        this.modelParts = modelParts;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The language name is read with a cap of 16 characters.
        this.lang = buf.readString(16);
        // View distance, chat visibility and model parts each travel as one byte.
        this.viewDistance = buf.readByte();
        this.chatVisibility = buf.readByte();
        this.chatColors = buf.readBoolean();
        this.modelParts = buf.readByte();
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The writes must keep the same order and sizes as readPacketData, field for field.
        buf.writeString(this.lang);
        buf.writeByte(this.viewDistance);
        buf.writeByte(this.chatVisibility);
        buf.writeBoolean(this.chatColors);
        buf.writeByte(this.modelParts);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handleClientSettings(this);
    }

    public String getLang() {
        return this.lang;
    }

    public int getViewDistance() {
        return this.viewDistance;
    }
}
