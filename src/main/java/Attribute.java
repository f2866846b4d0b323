/**
 * A keyed setting that takes its value from a definition's property of the same key.
 */
public interface Attribute {
    String getKey();

    /**
     * Receives the value of the definition's property whose key matches getKey.
     */
    void apply(String value);
}
