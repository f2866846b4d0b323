import java.util.Map;
import java.util.TreeMap;

/**
 * The world's game rules: named values kept as text and saved with the level data.
 */
public class Owner2 {

    /**
     * Sorted by name, so write saves the rules in a stable order.
     */
    private final Map<String, String> rules = new TreeMap<>();

    public String getString(String name) {
        String value = this.rules.get(name);
        // An unknown rule reads as empty text.
        return value == null ? "" : value;
    }

    public boolean getBoolean(String name) {
        // Only "true", in any case, gives true; missing or other text gives false.
        return Boolean.parseBoolean(this.getString(name));
    }

    public void setOrCreate(String name, String value) {
        this.rules.put(name, value);
    }

    public Collidable write() {
        Collidable tag = new Collidable();
        for (Map.Entry<String, String> rule : this.rules.entrySet()) {
            tag.add(rule.getKey(), new StringTag(rule.getValue()));
        }
        return tag;
    }

    public void read(Collidable tag) {
        for (String name : tag.getKeySet()) {
            // Names in the tag replace or add rules; the others stay.
            this.setOrCreate(name, TagIO.getString(tag, name));
        }
    }
}
