import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * Blocking download of a whole URL into memory.
 */
public final class WebDownloader {
    private static final int TIMEOUT_MILLIS = 15000;

    private WebDownloader() {
    }

    /** The bytes at url, fetched through proxy; an unreachable host or an HTTP error throws. */
    public static byte[] fetchBytes(String url, Proxy proxy) throws IOException {
        URLConnection connection = new URL(url).openConnection(proxy);
        // The two limits apply separately: 15 s to connect, then up to 15 s per wait for data. A
        // slow but steady body can take longer in all.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read into one array before returning.
            return in.readAllBytes();
        }
    }
}
