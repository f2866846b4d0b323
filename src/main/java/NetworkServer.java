import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A server's network end: listens on a port, sets each accepted channel up through
 * {@link NoDelayChannelInitializer}, keeps the connections and ticks them from the server's tick.
 */
public class NetworkServer {
    private final Server server;
    /**
     * A copy-on-write list, so networkTick can remove entries while iterating over it, and channel
     * setup on the Netty threads can add connections without locking.
     */
    private final List connections = new CopyOnWriteArrayList();
    private EventLoopGroup group;
    private ChannelFuture endpoint;

    public NetworkServer(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return this.server;
    }

    /** Starts listening; returns the port bound (a free one when port is 0). */
    public int addEndpoint(InetAddress address, int port) {
        // A thread count of 0 lets Netty pick its default. The threads are daemon threads, so they
        // do not keep the JVM running.
        this.group = new NioEventLoopGroup(0, new DefaultThreadFactory("Netty Server IO", true));
        this.endpoint = new ServerBootstrap().group(this.group).channel(NioServerSocketChannel.class)
                .childHandler(new NoDelayChannelInitializer(this, null, this.server.getConfig()))
                .bind(address, port).syncUninterruptibly();
        // With port 0, this is the port the system chose.
        return ((InetSocketAddress) this.endpoint.channel().localAddress()).getPort();
    }

    public void addConnection(Connection connection) {
        this.connections.add(connection);
    }

    /** Ticks each connection; drops the closed ones after telling their listeners. */
    public void networkTick() {
        // The iterator walks a snapshot: removals do not disturb it, and connections added during
        // the tick are seen on the next one.
        Iterator it = this.connections.iterator();
        while (it.hasNext()) {
            Connection connection = (Connection) it.next();
            if (connection.isChannelOpen()) {
                try {
                    connection.tick();
                } catch (RuntimeException e) {
                    LoggerFacade.logWarn("Failed to handle packet for " + connection.getRemoteAddress(), e);
                    connection.closeChannel(new LiteralText("Internal server error"));
                }
            } else {
                // Removed before its listeners are told, so a closed connection is handled once
                // and never on a later tick.
                this.connections.remove(connection);
                connection.checkDisconnected();
            }
        }
    }

    /** Stops listening and closes every connection. */
    public void terminateEndpoints() {
        // Null when addEndpoint never ran.
        if (this.endpoint != null) {
            this.endpoint.channel().close().syncUninterruptibly();
        }
        for (Object connection : this.connections) {
            ((Connection) connection).closeChannel(new LiteralText("Server closed"));
        }
        if (this.group != null) {
            // Does not wait for the threads to finish.
            this.group.shutdownGracefully();
        }
    }
}
