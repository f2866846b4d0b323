/*
 * Holds one configuration value that never changes. The JsonObject given to the second constructor
 * is not stored, isEmpty always returns false, and saveToJson writes nothing.
 */
import com.google.gson.JsonObject;

public class ConfigValue {
    private final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }

    public ConfigValue(Object value, JsonObject node) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean isEmpty() {
        return false;
    }

    public void saveToJson(JsonObject node) {
    }
}
