/**
 * A group of module settings: its key prefixes the stored names, and the string last chosen in one
 * of its list settings is the one that list settings built later start from.
 */
public class ConfigCategory {
    private final String key;
    /**
     * Not final: notifyStringChanged replaces it, so getDefaultString returns the last value
     * passed in, null included.
     */
    private String defaultString;

    public ConfigCategory(String key, String defaultString) {
        this.key = key;
        this.defaultString = defaultString;
    }

    public String getKey() {
        return this.key;
    }

    public String getDefaultString() {
        return this.defaultString;
    }

    public void notifyStringChanged(String value) {
        this.defaultString = value;
    }
}
