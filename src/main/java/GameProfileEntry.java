import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

/**
 * GameProfileCache entry: a profile plus the time ("expiresOn", epoch milliseconds) after which it
 * is stale; an entry without one never expires.
 */
public class GameProfileEntry extends UserProfileEntry {
    private final long expiresOn;

    public GameProfileEntry(GameProfile profile, long expiresOn) {
        super(profile);
        this.expiresOn = expiresOn;
    }

    public GameProfileEntry(JsonObject json) {
        super(json);
        // A saved entry without "expiresOn" gets Long.MAX_VALUE, so isExpired never turns true for
        // it.
        this.expiresOn = json.has("expiresOn") ? json.get("expiresOn").getAsLong() : Long.MAX_VALUE;
    }

    public boolean isExpired() {
        // Strictly later: at exactly expiresOn the entry still counts as fresh.
        return System.currentTimeMillis() > this.expiresOn;
    }

    @Override
    public void saveToJson(JsonObject json) {
        super.saveToJson(json);
        json.addProperty("expiresOn", this.expiresOn);
    }
}
