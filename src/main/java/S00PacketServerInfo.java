import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

/**
 * Status, server to client: the server's status as one JSON text: description, players (max,
 * online and a sample of profiles), version (name and protocol) and favicon.
 */
public class S00PacketServerInfo implements Packet {
    private SelectorEntry response;

    public S00PacketServerInfo() {
    }

    public S00PacketServerInfo(SelectorEntry response) {
        this.response = response;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The whole status is one string of at most 32767 characters. A JSON value that is not an
        // object throws.
        JsonObject json = JsonParser.parseString(buf.readString(32767)).getAsJsonObject();
        this.response = new SelectorEntry();
        if (json.has("description")) {
            // The description comes back as plain text from a JSON string.
            this.response.setDescription(new LiteralText(json.get("description").getAsString()));
        }
        if (json.has("players")) {
            JsonObject players = json.getAsJsonObject("players");
            // When players is present, max and online must be too; a missing one throws.
            ProfileSlot slot = new ProfileSlot(players.get("max").getAsInt(), players.get("online").getAsInt());
            // The sample is optional; when it is absent, the profile array is empty.
            JsonArray sample = players.getAsJsonArray("sample");
            GameProfile[] profiles = new GameProfile[sample == null ? 0 : sample.size()];
            for (int i = 0; i < profiles.length; ++i) {
                JsonObject profile = sample.get(i).getAsJsonObject();
                // Each sample entry needs an id in UUID text form and a name.
                profiles[i] = new GameProfile(UUID.fromString(profile.get("id").getAsString()), profile.get("name").getAsString());
            }
            slot.setProfiles(profiles);
            this.response.setPlayers(slot);
        }
        if (json.has("version")) {
            JsonObject version = json.getAsJsonObject("version");
            this.response.setVersion(new Tag(version.get("name").getAsString(), version.get("protocol").getAsInt()));
        }
        JsonElement favicon = json.get("favicon");
        if (favicon != null) {
            this.response.setFavicon(favicon.getAsString());
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        JsonObject json = new JsonObject();
        if (this.response.getDescription() != null) {
            // Written as plain description text, the form readPacketData reads back.
            json.addProperty("description", this.response.getDescription().getDescription());
        }
        ProfileSlot slot = this.response.getPlayers();
        if (slot != null) {
            JsonObject players = new JsonObject();
            players.addProperty("max", slot.getMaxPlayers());
            players.addProperty("online", slot.getOnlinePlayers());
            // The sample array is always written, empty when there are no profiles.
            JsonArray sample = new JsonArray();
            if (slot.getProfiles() != null) {
                for (GameProfile profile : slot.getProfiles()) {
                    JsonObject entry = new JsonObject();
                    // The id goes out as UUID text, which readPacketData parses with
                    // UUID.fromString.
                    entry.addProperty("id", String.valueOf(profile.getId()));
                    entry.addProperty("name", profile.getName());
                    sample.add(entry);
                }
            }
            players.add("sample", sample);
            json.add("players", players);
        }
        if (this.response.getVersion() != null) {
            JsonObject version = new JsonObject();
            version.addProperty("name", this.response.getVersion().getName());
            version.addProperty("protocol", this.response.getVersion().getProtocol());
            json.add("version", version);
        }
        if (this.response.getFavicon() != null) {
            json.addProperty("favicon", this.response.getFavicon());
        }
        // Any section whose value is null is left out of the JSON.
        buf.writeString(json.toString());
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ServerStatusListener) listener).handleServerInfo(this);
    }

    public SelectorEntry getResponse() {
        return this.response;
    }
}
