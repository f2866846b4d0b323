import java.io.IOException;
import java.util.concurrent.CompletableFuture;

/**
 * The client's status ping of a server: the handshake into the status state and the query, whose
 * answer (description, players, version) is logged, then a ping whose pong gives the round trip;
 * the pinger then closes the connection.
 */
public class ServerPinger implements ServerStatusListener {
    private final Connection connection;
    private final CompletableFuture result = new CompletableFuture();
    private SelectorEntry status;

    public ServerPinger(Connection connection) {
        this.connection = connection;
    }

    /** Connects and asks for the status; the result completes with it after the pong. */
    public static ServerPinger ping(String host, int port, int protocol) {
        Connection connection = Connection.connectToServer(host, port);
        ServerPinger pinger = new ServerPinger(connection);
        // The handler is set before anything is sent, so the server's answers always have a
        // listener.
        connection.setPacketHandler(pinger);
        connection.sendPacket(new C00Handshake(protocol, host, port, ProtocolState.STATUS));
        // The handshake goes out in the handshaking state; only after it does the connection
        // switch, because the query that follows is a status-state packet.
        connection.setProtocolState(ProtocolState.STATUS);
        connection.sendPacket(new C00PacketServerQuery());
        return pinger;
    }

    /** Completes with the server's status (a {@link SelectorEntry}), or fails when the connection ends first. */
    public CompletableFuture getResult() {
        return this.result;
    }

    @Override
    public void handleServerInfo(S00PacketServerInfo info) {
        this.status = info.getResponse();
        ProfileSlot players = this.status.getPlayers();
        Tag version = this.status.getVersion();
        LoggerFacade.logInfo("Server " + this.connection.getRemoteAddress() + ": "
                + (this.status.getDescription() != null ? this.status.getDescription().getLabel() : "")
                + (players != null ? ", players " + players.getOnlinePlayers() + "/" + players.getMaxPlayers() : "")
                + (version != null ? ", version " + version.getName() + " (protocol " + version.getProtocol() + ")" : ""));
        // The ping carries the send time, and the pong hands it back for the round trip.
        this.connection.sendPacket(new C01PacketPing(System.currentTimeMillis()));
    }

    @Override
    public void handlePong(S01PacketPong pong) {
        // Round trip is now minus the time carried in the ping: sent at 1000 and answered at 1042
        // gives 42 ms.
        LoggerFacade.logInfo("Ping " + (System.currentTimeMillis() - pong.getClientTime()) + " ms");
        // The result completes before the channel closes. The disconnect that follows then finds
        // it already complete, so its exceptional completion has no effect.
        this.result.complete(this.status);
        this.connection.closeChannel(new LiteralText("Finished"));
    }

    @Override
    public void onDisconnect(ValueNode reason) {
        // This runs after a finished ping too; it only fails the result when no pong arrived
        // first.
        this.result.completeExceptionally(new IOException(reason.getLabel()));
    }
}
