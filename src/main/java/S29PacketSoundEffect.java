import java.io.IOException;

/**
 * Play, server to client: a named sound at a point (sent in eighths of a block), its volume and
 * pitch.
 */
public class S29PacketSoundEffect implements Packet {
    private String soundName;
    private int x;
    private int y;
    private int z;
    private float volume;
    private int pitch;

    public S29PacketSoundEffect() {
    }

    /** At the normal pitch. */
    public S29PacketSoundEffect(String soundName, double x, double y, double z, float volume) {
        this(soundName, x, y, z, volume, 1.0F);
    }

    public S29PacketSoundEffect(String soundName, double x, double y, double z, float volume, float pitch) {
        this.soundName = soundName;
        // Positions are stored in eighths of a block. For example, 10.3 becomes (int) 82.4 = 82,
        // which reads back as 10.25. The cast truncates toward zero, so -10.3 gives -82.
        this.x = (int) (x * 8.0D);
        this.y = (int) (y * 8.0D);
        this.z = (int) (z * 8.0D);
        this.volume = volume;
        // The pitch is scaled by 63 and clamped to one byte. 1.0 gives 63 and 2.0 gives 126. About
        // 4.05 or more gives 255, and a negative pitch gives 0.
        this.pitch = MathHelper.clamp((int) (pitch * 63.0F), 0, 255);
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.soundName = buf.readString(256);
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.volume = buf.readFloat();
        // The mask makes a stored 255 read back as 255 rather than as a negative byte. getPitch
        // then gives 255 / 63, about 4.05.
        this.pitch = buf.readByte() & 255;
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.soundName);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeFloat(this.volume);
        buf.writeByte(this.pitch);
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleSoundEffect(this);
    }

    public String getSoundName() {
        return this.soundName;
    }

    public double getX() {
        return this.x / 8.0D;
    }

    public double getY() {
        return this.y / 8.0D;
    }

    public double getZ() {
        return this.z / 8.0D;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch / 63.0F;
    }
}
