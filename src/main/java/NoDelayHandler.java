import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

/**
 * Sets up one new channel for the {@link NoDelayChannelInitializer} that made it: a client's channel
 * gets the connection it was opened for; a channel the server accepts gets a new connection that
 * the network server keeps, starting with the handshake handler.
 */
public class NoDelayHandler extends ChannelInitializer<Channel> {
    private final NoDelayChannelInitializer initializer;

    public NoDelayHandler(NoDelayChannelInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    protected void initChannel(Channel channel) {
        // netManager is set for a client's channel; a channel the server accepts gets a new
        // connection.
        Connection connection = this.initializer.netManager != null ? this.initializer.netManager : new Connection(false);
        connection.install(channel);
        // outer is null on the client side. Only accepted channels are kept by the network server
        // and start with the handshake handler.
        if (this.initializer.outer != null) {
            this.initializer.outer.addConnection(connection);
            connection.setPacketHandler(new HandshakeHandler(this.initializer.outer.getServer(), connection));
        }
    }
}
