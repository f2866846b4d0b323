import java.net.Proxy;

/**
 * The running client's connection settings, as the download threads read them.
 */
public final class ClientSettings {
    private final Proxy proxy;

    private ClientSettings(Proxy proxy) {
        this.proxy = proxy;
    }

    /** The settings of the running client, read at the time of the call. */
    public static ClientSettings current() {
        // Read anew on each call, so a changed proxy applies from the next call; an instance keeps
        // the proxy it was made with.
        return new ClientSettings(GameClient.getInstance().config.authConfig.proxy);
    }

    /** The proxy every outgoing connection goes through (Proxy.NO_PROXY for a direct one). */
    public Proxy connection() {
        return this.proxy;
    }
}
