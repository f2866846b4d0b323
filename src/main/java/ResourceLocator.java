import java.io.InputStream;
import java.net.URL;

/**
 * Looks up a resource from a string argument, either as an open stream or as a URL.
 */
public interface ResourceLocator {

    public InputStream openResourceStream(String gameDir);

    public URL findResource(String gameDir);

}
