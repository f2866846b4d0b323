/*
 * Stream handler bound to one resource location, so every URL it opens yields a ProviderConnection
 * reading that same resource.
 */
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ProviderStreamHandler extends URLStreamHandler {
	
	public final ResourceLocation provider;
	
	public ProviderStreamHandler(ResourceLocation provider)
	{
		this.provider = provider;
	}
	
	@Override
    public URLConnection openConnection(URL url)
    {
        return new ProviderConnection(this, url);
    }

}
