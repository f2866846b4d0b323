/*
 * A Gson JsonDeserializer that additionally exposes a type name string.
 */
import com.google.gson.JsonDeserializer;

public interface NamedDeserializer extends JsonDeserializer {
    String getTypeName();
}
