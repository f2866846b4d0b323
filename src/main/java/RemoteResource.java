/*
 * A resource at a URL that reports whether it is cached and ready, and can be fetched to a
 * destination, returning success.
 */
import java.net.URL;

public interface RemoteResource {
    URL getUrl();

    boolean isCached();

    boolean fetch(URL destination);

    boolean isReady();
}
