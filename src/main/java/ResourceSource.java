/*
 * Describes a readable resource: its descriptor, name, existence, stream and named entries.
 */
import java.io.InputStream;

public interface ResourceSource {
    ResourceLocation getDescriptor();

    InputStream openStream();

    boolean exists();

    Marker getEntry(final String name);

    String getName();
}
