import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A block model read from JSON ({"parent", "textures", "elements"}): where it names no elements
 * or a texture variable, its parent's are used; "#name" texture references are followed to a
 * texture name.
 */
public class BlockModel {
    public final ResourceLocation parentLocation;
    public BlockModel parent;
    private final Map<String, String> textures = new HashMap<>();
    private final List<ModelElement> elements = new ArrayList<>();

    public BlockModel(Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        // Null when the JSON names no parent; the parent field itself stays null until it is set
        // from outside.
        this.parentLocation = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
        if (json.has("textures")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("textures").entrySet()) {
                this.textures.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        if (json.has("elements")) {
            for (JsonElement element : json.getAsJsonArray("elements")) {
                this.elements.add(new ModelElement(element.getAsJsonObject()));
            }
        }
    }

    public List<ModelElement> getElements() {
        // Only a model with no elements of its own defers, recursing up the chain; with no parent
        // its own empty list comes back.
        return this.elements.isEmpty() && this.parent != null ? this.parent.getElements() : this.elements;
    }

    /** The texture name a reference ("#all" or a plain name) stands for, or null when none is given. */
    public String resolveTexture(String reference) {
        String name = reference;
        // At most 16 hops, so a loop such as "#a" naming "#b" naming "#a" ends; a name still
        // starting with "#" then gives null.
        for (int depth = 0; name != null && name.startsWith("#") && depth < 16; ++depth) {
            name = this.lookup(name.substring(1));
        }
        return name == null || name.startsWith("#") ? null : name;
    }

    private String lookup(String variable) {
        // The nearest model up the parent chain that defines the variable wins, so a child's
        // texture overrides its parent's.
        for (BlockModel model = this; model != null; model = model.parent) {
            String value = model.textures.get(variable);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
