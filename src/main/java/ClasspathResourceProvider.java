/*
 * Opens resources from the classpath relative to this class and names itself with the
 * ResourceManager namespace; close() has nothing to release.
 */
import java.io.InputStream;

public class ClasspathResourceProvider implements ResourceProvider2 {
    @Override
    public void close() {

    }

    @Override
    public InputStream getResource(String path) {
        // Returns null when no resource matches the path.
        return ClasspathResourceProvider.class.getResourceAsStream(path);
    }

    @Override
    public String getPackName() {
        return ResourceManager.NAMESPACE;
    }

    @Override
    public boolean hasResource(String path) {
        return false;
    }
}
