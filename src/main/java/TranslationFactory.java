import com.google.gson.JsonObject;

/**
 * Reads one named section of a resource's JSON metadata; json is null when it could not be read.
 */
public interface TranslationFactory {
    /**
     * Implementations must accept a null json for metadata that could not be read.
     */
    Marker create(String section, JsonObject json);
}
