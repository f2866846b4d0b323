import java.io.InputStream;

/**
 * A resource pack read by path ("/assets/namespace/path"): open a resource (null when the pack
 * has none), the pack's name, and close.
 */
public interface ResourceProvider2 {
    InputStream getResource(String path);

    boolean hasResource(String path);

    String getPackName();

    /**
     * ResourceManager closes a server pack when another one replaces it.
     */
    void close();
}
