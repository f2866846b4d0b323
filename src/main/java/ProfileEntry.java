import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

/**
 * ProfileCache entry: a profile stored as "uuid" and "name".
 */
public class ProfileEntry extends UserProfileEntry {
    public ProfileEntry(GameProfile profile) {
        super(profile);
    }

    /**
     * Rebuilds an entry from its stored "uuid" and "name".
     */
    public ProfileEntry(JsonObject json) {
        super(json);
    }
}
