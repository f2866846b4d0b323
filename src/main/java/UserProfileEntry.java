import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * User-list entry holding one GameProfile, stored in JSON as "uuid" and "name".
 */
public class UserProfileEntry extends ConfigValue {
    public UserProfileEntry(GameProfile profile) {
        super(profile);
    }

    public UserProfileEntry(JsonObject json) {
        super(readProfile(json), json);
    }

    private static GameProfile readProfile(JsonObject json) {
        // A missing field, or a uuid that UUID.fromString rejects, gives null rather than an
        // exception.
        if (!json.has("uuid") || !json.has("name")) {
            return null;
        }
        try {
            return new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void saveToJson(JsonObject json) {
        GameProfile profile = (GameProfile) this.getValue();
        // A profile without an id is written with the uuid "null".
        json.addProperty("uuid", String.valueOf(profile.getId()));
        json.addProperty("name", profile.getName());
    }
}
