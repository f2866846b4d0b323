/**
 * Pairs an enabled flag with a server address, both stored unchanged in final fields.
 */
public class ServerSettings
{
    public final boolean enabled;
    public final String serverAddress;

    public ServerSettings(boolean enabledIn, String serverAddressIn)
    {
        this.enabled = enabledIn;
        this.serverAddress = serverAddressIn;
    }
}
