import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

/**
 * Login, server to client: the login is done; the profile the server gave the player. Both ends
 * move to the play state.
 */
public class S02PacketLoginSuccess implements Packet {
    private GameProfile profile;

    public S02PacketLoginSuccess() {
    }

    public S02PacketLoginSuccess(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The id travels in its 36-character text form. UUID.fromString throws on a malformed one.
        // The name is capped at 16 characters.
        String id = buf.readString(36);
        this.profile = new GameProfile(UUID.fromString(id), buf.readString(16));
    }

    @Override
    public void writePacketData(NetPacket buf) {
        // The order must match readPacketData: the id text first, then the name.
        buf.writeString(this.profile.getId().toString());
        buf.writeString(this.profile.getName());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((LoginPacketHandler2) listener).handleLoginSuccess(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
