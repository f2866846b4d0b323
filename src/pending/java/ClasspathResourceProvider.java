import java.io.InputStream;

public class ClasspathResourceProvider implements ResourceProvider2 {
    @Override
    public void flush() {

    }

    @Override
    public InputStream getResourceStream(String path) {
        return ClasspathResourceProvider.class.getResourceAsStream(path);
    }

    @Override
    public String getNamespace() {
        return DebugRenderer.NAMESPACE;
    }

    @Override
    public boolean hasResource(String path) {
        return false;
    }
}
