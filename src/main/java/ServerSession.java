/*
 * Contract for a named, token-based session against a server URL, with connection settings, save,
 * reset, disconnect and content fetching.
 */
import java.net.URL;

public interface ServerSession {
	String getName();

	String getToken();

	URL getServerUrl();

	void disconnect();

	void reset();

	void setName(String name);

	void setToken(String token);

	void setPort(int port);

	void setEnabled(boolean enabled);

	void save();

	void setCredentials(String username, String password);

	void setPath(String path);

	String fetchContent(URL url, String path);
}
