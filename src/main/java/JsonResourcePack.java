/*
 * Serves one named resource source whose entries come from a JSON stream that is parsed on the
 * first getEntry call and kept for later calls. openStream hands back the metadata stream as
 * given, and exists depends only on the JSON stream being present. Entries are looked up in a
 * cache map and otherwise built by the translation factory from the parsed object. Equality and
 * hashing use only the name and location.
 */
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class JsonResourcePack implements ResourceSource {
    private final String name;
    private final ResourceLocation location;
    private final InputStream metaStream;
    private final InputStream jsonStream;
    private final TranslationFactory translationFactory;
    private final Map cache = Maps.newHashMap();
    private boolean loaded;
    private JsonObject json;

    public JsonResourcePack(String pathName, ResourceLocation location, InputStream metadataStream,
            InputStream elementConfigStream, TranslationFactory wrapCallback) {
        this.name = pathName;
        this.location = location;
        this.metaStream = metadataStream;
        this.jsonStream = elementConfigStream;
        this.translationFactory = wrapCallback;
    }

    @Override
    public ResourceLocation getDescriptor() {
        return this.location;
    }

    @Override
    public InputStream openStream() {
        return this.metaStream;
    }

    @Override
    public boolean exists() {
        // Without a JSON stream, getEntry returns null for every key.
        return this.jsonStream != null;
    }

    @Override
    public Marker getEntry(String key) {
        if (!this.exists()) {
            return null;
        }

        // The JSON is parsed lazily, at most once
        if (this.json == null && !this.loaded) {
            // The flag is set before parsing, so if parsing throws, later calls skip the parse and
            // json stays null.
            this.loaded = true;
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(this.jsonStream));
                // Throws if the content is not a JSON object, and the finally block still closes
                // the reader.
                this.json = (new JsonParser()).parse(reader).getAsJsonObject();
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }

        Marker entry = (Marker) this.cache.get(key);
        if (entry == null) {
            // On a cache miss the factory builds the entry from the parsed object, which is null
            // if an earlier parse threw.
            entry = this.translationFactory.create(key, this.json);
        }

        return entry;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof JsonResourcePack)) {
                return false;
            }

            JsonResourcePack remote = (JsonResourcePack) other;
            // Null-safe comparison in which two null locations count as equal.
            if (this.location != null ? !this.location.equals(remote.location) : remote.location != null) {
                return false;
            } else {
                return this.name == null ? remote.name == null : this.name.equals(remote.name);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes name hash times 31 plus location hash, with null counting as 0; for example,
        // hashes 2 and 5 give 67.
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + (this.location == null ? 0 : this.location.hashCode());
    }
}
