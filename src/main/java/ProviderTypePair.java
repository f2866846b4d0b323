/**
 * Holds a NamedDeserializer together with a Class, and only this class can construct it.
 */
public class ProviderTypePair {

    public final NamedDeserializer provider;
    public final Class type;

    private ProviderTypePair(NamedDeserializer provider, Class cls) {
        this.provider = provider;
        this.type = cls;
    }
}
