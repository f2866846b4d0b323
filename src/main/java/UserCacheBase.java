import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * A user list kept as a JSON array in one file: entries keyed by a string, loaded on demand and
 * written back on a FileWriterThread. Subclasses name the entry factory, key and name list under
 * one of several names; each name here falls through to the next until one is overridden.
 */
public abstract class UserCacheBase implements ErrorLogger {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    /**
     * Linked, so save writes entries in insertion order. Putting an existing key again replaces
     * its entry but keeps its place.
     */
    private final Map entries = Maps.newLinkedHashMap();

    public UserCacheBase(File file) {
        this.file = file;
    }

    /**
     * The entry factory passes through createEntry, then deserialize, then deserializeEntry. A
     * subclass may override any one of them.
     */
    public ConfigValue createEntry(JsonObject json) {
        return this.deserialize(json);
    }

    public ConfigValue deserialize(JsonObject json) {
        return this.deserializeEntry(json);
    }

    public ConfigValue deserializeEntry(JsonObject json) {
        return new ConfigValue(json);
    }

    /**
     * Every lookup goes through getKeyString and then getKey. By default the key is
     * String.valueOf(value), so a null value keys as "null".
     */
    public String getKeyString(Object value) {
        return this.getKey(value);
    }

    public String getKey(Object value) {
        return String.valueOf(value);
    }

    public String[] getUsernames() {
        return this.getNames();
    }

    public String[] getNames() {
        // The names come back as a new array; changing it does not touch the list.
        return (String[]) this.entries.keySet().toArray(new String[0]);
    }

    /**
     * This returns the live map, not a copy, and so does getEntryMap; changes through them change
     * the list.
     */
    public Map getEntries() {
        return this.entries;
    }

    public Map getEntryMap() {
        return this.entries;
    }

    public ConfigValue getEntry(Object value) {
        return (ConfigValue) this.entries.get(this.getKeyString(value));
    }

    public boolean containsKey(Object value) {
        return this.entries.containsKey(this.getKeyString(value));
    }

    public void addEntry(ConfigValue entry) {
        // The key comes from the entry's value, so a second entry with the same key replaces the
        // first.
        this.entries.put(this.getKeyString(entry.getValue()), entry);
    }

    public boolean hasEntry(String key) {
        return this.entries.containsKey(key);
    }

    public ConfigValue lookupEntry(String key) {
        return (ConfigValue) this.entries.get(key);
    }

    public void removeEntry(Object value) {
        this.entries.remove(this.getKeyString(value));
    }

    /** Reads the file's entries; a missing file leaves the list empty. */
    public void load() throws IOException {
        if (!this.file.exists()) {
            return;
        }
        // The whole file is read before the clear, so an IOException here leaves the current
        // entries in place.
        String text = new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8);
        this.entries.clear();
        // The top level must be a JSON array and each element an object, or getAsJsonArray or
        // getAsJsonObject throws.
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            ConfigValue entry = this.createEntry(element.getAsJsonObject());
            // Entries whose value could not be read are left out.
            if (entry.getValue() != null) {
                this.addEntry(entry);
            }
        }
    }

    /** Writes all entries on a new FileWriterThread and returns the started thread. */
    public FileWriterThread save() {
        JsonArray array = new JsonArray();
        for (Object entry : this.entries.values()) {
            JsonObject json = new JsonObject();
            ((ConfigValue) entry).saveToJson(json);
            array.add(json);
        }
        // The JSON bytes are built here, on the calling thread, so entries changed after save
        // returns do not reach this write. Failures come back through report.
        FileWriterThread writer = new FileWriterThread(this.file.getPath(), null,
                GSON.toJson(array).getBytes(StandardCharsets.UTF_8), this);
        writer.start();
        return writer;
    }

    @Override
    public void report(String path, byte[] data, Throwable cause) {
        // Only a failed write is logged; a successful one passes silently.
        if (cause != null) {
            LoggerFacade.logError("Could not save user list " + path, cause);
        }
    }
}
