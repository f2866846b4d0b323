import com.mojang.authlib.GameProfile;

import java.io.IOException;

/**
 * Login, client to server: the player's name, which starts the login.
 */
public class C00PacketLoginStart implements Packet {
    private GameProfile profile;

    public C00PacketLoginStart() {
    }

    public C00PacketLoginStart(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // Only the name is on the wire, at most 16 characters, so the received profile's id is
        // null.
        this.profile = new GameProfile(null, buf.readString(16));
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // Only the name is sent; any id in the profile is dropped.
        buf.writeString(this.profile.getName());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler) listener).handleLoginStart(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
