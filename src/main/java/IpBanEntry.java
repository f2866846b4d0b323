import com.google.gson.JsonObject;

/**
 * An entry of the IP ban list: the banned host address (its value and key) and the reason, stored
 * in JSON as "ip" and "reason".
 */
public class IpBanEntry extends ConfigValue {
    private final String reason;

    public IpBanEntry(JsonObject json) {
        // Without "ip" the value is null.
        super(json.has("ip") ? json.get("ip").getAsString() : null, json);
        // A missing reason takes the default text, which saveToJson then writes out as if it had
        // been given.
        this.reason = json.has("reason") ? json.get("reason").getAsString() : "Banned by an operator.";
    }

    public String getReason() {
        return this.reason;
    }

    @Override
    public void saveToJson(JsonObject json) {
        json.addProperty("ip", (String) this.getValue());
        json.addProperty("reason", this.reason);
    }
}
