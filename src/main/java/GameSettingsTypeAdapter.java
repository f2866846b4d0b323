import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

/**
 * The JSON form of the terrain settings {@link GameSettings}: one object of its fields by name; a
 * field the text leaves out keeps its default.
 */
public class GameSettingsTypeAdapter implements JsonSerializer<GameSettings>, JsonDeserializer<GameSettings> {

    /**
     * A plain Gson with no adapters registered, so serializing through it never comes back into
     * this adapter.
     */
    private static final Gson PLAIN = new Gson();

    @Override
    public JsonElement serialize(GameSettings settings, Type type, JsonSerializationContext context) {
        return PLAIN.toJsonTree(settings);
    }

    @Override
    public GameSettings deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The requested type and the context are ignored; the result is always a GameSettings.
        return PLAIN.fromJson(json, GameSettings.class);
    }
}
