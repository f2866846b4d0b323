/*
 * Prepares each new Netty channel by turning on TCP_NODELAY when the transport allows it. It then
 * appends one NoDelayHandler built from this initializer, which gives the handler access to the
 * server, connection and config held in the public fields.
 */
import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

public class NoDelayChannelInitializer extends ChannelInitializer {
    public final NetworkServer outer;
    public final Connection netManager;
    public final ServerConfig config;

    public NoDelayChannelInitializer(NetworkServer server, Connection networkManager, ServerConfig config) {
        this.outer = server;
        this.netManager = networkManager;
        this.config = config;
    }

    public void initChannel(Channel channel) {
        try {
            // Turns off Nagle batching so that small writes are sent at once.
            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.TRUE);
        } catch (ChannelException ignored) {
            // the channel may not support TCP_NODELAY
        }

        // Goes after any handlers already in the pipeline.
        channel.pipeline().addLast(new ChannelHandler[]{new NoDelayHandler(this)});
    }
}
