import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads one catalog entry: {"model": name, "x": degrees, "y": degrees, "uvlock": flag,
 * "weight": n}; all but the model are optional, the rotation must be a quarter turn and the
 * weight at least 1.
 */
public class Catalog$Entry$Adapter implements JsonDeserializer<Catalog$Entry> {
    @Override
    public Catalog$Entry deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A non-object makes Gson's getAsJsonObject throw.
        JsonObject object = json.getAsJsonObject();
        if (!object.has("model")) {
            throw new JsonParseException("Missing model in " + json);
        }
        int x = object.has("x") ? object.get("x").getAsInt() : 0;
        int y = object.has("y") ? object.get("y").getAsInt() : 0;
        // Each angle must be 0, 90, 180 or 270. For example, x 45 or y 360 is refused.
        Category rotation = Category.byAngles(x, y);
        if (rotation == null) {
            throw new JsonParseException("Invalid rotation x: " + x + ", y: " + y);
        }
        // The weight defaults to 1. Zero or a negative weight is refused.
        int weight = object.has("weight") ? object.get("weight").getAsInt() : 1;
        if (weight < 1) {
            throw new JsonParseException("Invalid weight " + weight + ", must be at least 1");
        }
        // A missing "uvlock" means false.
        boolean uvLock = object.has("uvlock") && object.get("uvlock").getAsBoolean();
        // The model member is read as a string and turned into a ResourceLocation.
        return new Catalog$Entry(new ResourceLocation(object.get("model").getAsString()), rotation, uvLock, weight);
    }
}
