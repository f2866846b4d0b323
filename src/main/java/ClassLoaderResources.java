/*
 * Resolves resource names through ResourceAnchor's class loader, first turning backslashes into
 * the '/' separator that class-loader names use, so "a\\b.png" is looked up as "a/b.png".
 */
import java.io.InputStream;
import java.net.URL;

public class ClassLoaderResources implements ResourceLocator {
    @Override
    public URL findResource(String dataId) {
        var dataId2 = dataId.replace('\\', '/');
        var cl = ResourceAnchor.class.getClassLoader();
        return cl
                .getResource(dataId2);
    }

    @Override
    public InputStream openResourceStream(String dataId) {
        var dataId2 = dataId.replace('\\', '/');
        var cl = ResourceAnchor.class.getClassLoader();
        return cl.getResourceAsStream(dataId2);
    }
}
