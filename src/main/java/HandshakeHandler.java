/**
 * Handles the first packet on a connection: it sets the connection's protocol state from the
 * handshake packet, then installs a new LoginHandler on the same server and connection as the
 * packet handler, so later packets go to login handling. Disconnection at this stage does nothing.
 */
public class HandshakeHandler implements HandshakeListener {
    private final Server server;
    private final Connection connection;

    public HandshakeHandler(Server server, Connection connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void handleHandshake(C00Handshake packet) {
        this.connection.setProtocolState(packet.fdxmiw());
        this.connection.setPacketHandler(new LoginHandler(this.server, this.connection));
    }

    /**
     * The end of the connection is ignored.
     */
    @Override
    public void onDisconnect(ValueNode reason) {
    }
}
