/*
 * Serves a URL's content from the game's resource manager, keyed by the handler's resource
 * location, so the URL itself is never read.
 */
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ProviderConnection extends URLConnection {
	
	public final ProviderStreamHandler handler;

    public ProviderConnection(ProviderStreamHandler handler, URL url)
    {
        super(url);
        this.handler = handler;
    }

    /**
     * There is nothing to open; the stream is fetched in getInputStream.
     */
    @Override
    public void connect()
    {
    	// Empty implementation, we don't need to connect this
    }
    
    @Override
    public InputStream getInputStream()
    {
        return GameClient.getInstance().getResourceManager().lookup(this.handler.provider).openStream();
    }
}
