/**
 * Abstract base for NamedDeserializer that declares no members of its own.
 */
public abstract class AbstractNamedDeserializer implements NamedDeserializer {
}
