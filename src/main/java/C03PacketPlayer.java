/**
 * Play, client to server: the player's position (when moving) and look (when rotating), and
 * whether it stands on the ground.
 */
public class C03PacketPlayer implements Packet {
    private boolean moving;
    private boolean rotating;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean onGround;

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean moving, double x, double y, double z, boolean rotating, float yaw, float pitch, boolean onGround) {
        this.moving = moving;
        this.x = x;
        this.y = y;
        this.z = z;
        this.rotating = rotating;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    @Override
    public void readPacketData(NetPacket buf) {
        // Flag bits: 1 moving, 2 rotating, 4 on ground. For example, 5 is moving and on the ground
        // with no look.
        int flags = buf.readByte();
        this.moving = (flags & 1) != 0;
        this.rotating = (flags & 2) != 0;
        this.onGround = (flags & 4) != 0;
        // Position and look are present only when their flags are set; otherwise the fields stay
        // 0.
        if (this.moving) {
            this.x = buf.readDouble();
            this.y = buf.readDouble();
            this.z = buf.readDouble();
        }
        if (this.rotating) {
            this.yaw = buf.readFloat();
            this.pitch = buf.readFloat();
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // Write order must match read: the flags byte, then the position, then the look.
        buf.writeByte((this.moving ? 1 : 0) | (this.rotating ? 2 : 0) | (this.onGround ? 4 : 0));
        if (this.moving) {
            buf.writeDouble(this.x);
            buf.writeDouble(this.y);
            buf.writeDouble(this.z);
        }
        if (this.rotating) {
            buf.writeFloat(this.yaw);
            buf.writeFloat(this.pitch);
        }
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPacketListener) listener).handlePlayer(this);
    }

    public boolean isMoving() {
        return this.moving;
    }

    public boolean isRotating() {
        return this.rotating;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public boolean isOnGround() {
        return this.onGround;
    }
}
