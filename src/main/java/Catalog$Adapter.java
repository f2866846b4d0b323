import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads a catalog from JSON: {"variants": {"name": entry or [entries]}}, each entry read by
 * Catalog$Entry$Adapter; a section without any entry is refused.
 */
public class Catalog$Adapter implements JsonDeserializer<Catalog> {
    @Override
    public Catalog deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Anything other than an object with a "variants" member is refused.
        if (!json.isJsonObject() || !json.getAsJsonObject().has("variants")) {
            throw new JsonParseException("Missing variants in " + json);
        }
        List<Catalog$Section> sections = Lists.newArrayList();
        for (Map.Entry<String, JsonElement> variant : json.getAsJsonObject().getAsJsonObject("variants").entrySet()) {
            List<Catalog$Entry> entries = Lists.newArrayList();
            JsonElement value = variant.getValue();
            // A lone entry is wrapped in a one-element array, so both forms go through the same
            // loop.
            JsonArray list = value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
            if (!value.isJsonArray()) {
                list.add(value);
            }
            for (JsonElement entry : list) {
                entries.add(context.deserialize(entry, Catalog$Entry.class));
            }
            // Only an empty array gets here, because a lone entry always adds one.
            if (entries.isEmpty()) {
                throw new JsonParseException("Empty variant " + variant.getKey());
            }
            // Sections keep the order of the keys in the JSON.
            sections.add(new Catalog$Section(variant.getKey(), entries));
        }
        // as a collection of sections: the list constructor merges catalogs
        return new Catalog((Collection<Catalog$Section>) sections);
    }
}
