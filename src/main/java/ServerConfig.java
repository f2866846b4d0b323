/**
 * The settings of a server's network end: the port, the packet size from which packets are
 * compressed (negative: never), whether logins are encrypted, and what the status tells.
 */
public class ServerConfig {
    public int port = 25565;
    /**
     * Packets of at least this many bytes are compressed; a negative value turns compression off.
     */
    public int compressionThreshold = 256;
    public boolean encryption = true;
    public String motd = "A block world server";
    public int maxPlayers = 20;
    public VersionInfo version = new VersionInfo("Block World", 1);
}
