import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.ByteToMessageCodec;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.concurrent.DefaultThreadFactory;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.net.SocketAddress;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * One end of a network connection (its callers also call it NetworkManager). Its channel's pipeline
 * carries, from the socket inwards: the read timeout, decryption and encryption once they are on,
 * the frames (each packet behind its var-int length), decompression and compression once the
 * threshold is set, then this codec, which turns frames into packets by the id table of the
 * current protocol state and hands each to the packet listener. Packets sent before the channel is
 * there wait in a queue. The listener hears of the end of the connection through onDisconnect(reason).
 */
public class Connection extends ByteToMessageCodec<Packet> {
    /**
     * One group is shared by every client connection and created lazily under the class lock, so
     * two simultaneous connects never build two groups. Its threads are daemons, and 0 asks Netty
     * for its default thread count.
     */
    private static EventLoopGroup clientGroup;
    /** True at the client's end: it sends the packets that go to the server. */
    private final boolean clientSide;
    private final Queue outboundQueue = new ConcurrentLinkedQueue();
    private volatile Channel channel;
    private SocketAddress remoteAddress;
    private volatile ProtocolState protocolState = ProtocolState.HANDSHAKING;
    private volatile PacketListener packetListener;
    private ValueNode terminationReason;
    private boolean disconnectHandled;
    private boolean encrypted;

    public Connection(boolean clientSide) {
        super(Packet.class);
        this.clientSide = clientSide;
    }

    /** Connects to a server, for the client's end, and returns the connection, still in the handshake state. */
    public static Connection connectToServer(String host, int port) {
        synchronized (Connection.class) {
            if (clientGroup == null) {
                clientGroup = new NioEventLoopGroup(0, new DefaultThreadFactory("Netty Client IO", true));
            }
        }
        Connection connection = new Connection(true);
        new Bootstrap().group(clientGroup).channel(NioSocketChannel.class)
                .handler(new NoDelayChannelInitializer(null, connection, null)).connect(host, port).syncUninterruptibly();
        return connection;
    }

    /** Builds the pipeline of a new channel with this connection at its end. */
    public void install(Channel channel) {
        this.channel = channel;
        this.remoteAddress = channel.remoteAddress();
        // enableEncryption and setCompressionThreshold insert handlers next to "splitter",
        // "prepender" and "packet_handler" by name, so these names must not change. With no read
        // for 30 seconds, the timeout raises an exception that closes the connection.
        channel.pipeline().addLast("timeout", new ReadTimeoutHandler(30))
                .addLast("splitter", new ProtobufVarint32FrameDecoder())
                .addLast("prepender", new ProtobufVarint32LengthFieldPrepender())
                .addLast("packet_handler", this);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // remoteAddress() can be null before the channel connects, so it is read again once the
        // channel is active.
        this.remoteAddress = ctx.channel().remoteAddress();
        // Packets queued before the channel existed go out now, ahead of anything sent later.
        this.flushOutboundQueue();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The reason is recorded before the listener is told in checkDisconnected; an earlier
        // reason, such as one from exceptionCaught, wins.
        this.closeChannel(new LiteralText("End of stream"));
        super.channelInactive(ctx);
        this.checkDisconnected();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LoggerFacade.logDebug("Connection " + this.remoteAddress + " failed: " + cause);
        this.closeChannel(new LiteralText("Internal Exception: " + cause));
    }

    /** Reads one frame as a packet of the current state and hands it to the listener. */
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List out) throws Exception {
        NetPacket buf = new NetPacket(in);
        int id = buf.readVarInt();
        // The id is looked up in the other side's direction: the client reads packets the server
        // sends. An unknown id throws, and the exception closes the connection.
        Packet packet = this.protocolState.createPacket(!this.clientSide, id);
        if (packet == null) {
            throw new IOException("Bad packet id " + id + " in state " + this.protocolState);
        }
        packet.readPacketData(buf);
        // Each frame must be used up exactly; leftover bytes are an error, not ignored.
        if (in.isReadable()) {
            throw new IOException(packet.getClass().getSimpleName() + " had " + in.readableBytes() + " bytes too many");
        }
        // Packets are handled right here on the event loop and never added to out; after the
        // channel closes, decoded packets are dropped.
        if (this.channel.isOpen() && this.packetListener != null) {
            packet.processPacket(this.packetListener);
        }
    }

    /** Writes the packet's id in the current state, then its fields. */
    @Override
    protected void encode(ChannelHandlerContext ctx, Packet packet, ByteBuf out) throws Exception {
        Integer id = this.protocolState.getPacketId(this.clientSide, packet);
        if (id == null) {
            throw new IOException("Can't send " + packet.getClass().getSimpleName() + " in state " + this.protocolState);
        }
        NetPacket buf = new NetPacket(out);
        buf.writeVarInt(id);
        packet.writePacketData(buf);
    }

    /** Sets the state; off the channel's thread the change waits behind the packets already sent. */
    public void setProtocolState(ProtocolState state) {
        // Off the loop, the change is queued behind writes already submitted, so those packets are
        // still encoded with the old state's ids.
        if (this.channel != null && !this.channel.eventLoop().inEventLoop()) {
            this.channel.eventLoop().execute(() -> this.protocolState = state);
        } else {
            this.protocolState = state;
        }
    }


    public ProtocolState getProtocolState() {
        return this.protocolState;
    }

    public void setPacketHandler(PacketListener listener) {
        this.packetListener = listener;
    }


    public SocketAddress getRemoteAddress() {
        return this.remoteAddress;
    }

    public boolean isChannelOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    /** Sends the packet, or queues it while there is no channel; the listeners hear when it is written. */
    public void sendPacket(Packet packet, GenericFutureListener... listeners) {
        if (this.isChannelOpen()) {
            // Queued packets are sent first so that they keep their place ahead of this one.
            this.flushOutboundQueue();
            this.dispatchPacket(packet, listeners);
        } else {
            this.outboundQueue.add(new ListenerGroup(packet, listeners));
        }
    }

    private void dispatchPacket(Packet packet, GenericFutureListener[] listeners) {
        Runnable write = () -> {
            ChannelFuture future = this.channel.writeAndFlush(packet);
            if (listeners != null && listeners.length > 0) {
                future.addListeners(listeners);
            }
            // A failed write fires exceptionCaught, which closes the connection.
            future.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        };
        // Writes made off the loop are handed to it with execute, which runs them in the order
        // they were submitted.
        if (this.channel.eventLoop().inEventLoop()) {
            write.run();
        } else {
            this.channel.eventLoop().execute(write);
        }
    }

    private void flushOutboundQueue() {
        if (this.isChannelOpen()) {
            ListenerGroup queued;
            while ((queued = (ListenerGroup) this.outboundQueue.poll()) != null) {
                this.dispatchPacket(ListenerGroup.getFuture(queued), ListenerGroup.getListeners(queued));
            }
        }
    }

    /** Sends what waits and ticks the listener if it has a tick; notices a closed channel. */
    public void tick() {
        this.flushOutboundQueue();
        if (this.packetListener instanceof Tickable) {
            ((Tickable) this.packetListener).tick();
        }
        if (this.channel != null) {
            this.channel.flush();
        }
    }

    /**
     * Closes the channel (waiting for it when called off the channel's thread), keeping the first
     * reason given for the listener.
     */
    public void closeChannel(ValueNode reason) {
        // Only the first reason is kept; later calls still try to close.
        if (this.terminationReason == null) {
            this.terminationReason = reason;
        }
        if (this.channel != null && this.channel.isOpen()) {
            ChannelFuture closing = this.channel.close();
            if (!this.channel.eventLoop().inEventLoop()) {
                // Waits at most one second; on the event loop it does not wait at all, since that
                // thread is the one that carries out the close.
                closing.awaitUninterruptibly(1000L);
            }
        }
    }

    /** Tells the listener once that the connection has ended. */
    public synchronized void checkDisconnected() {
        if (this.channel != null && !this.channel.isOpen() && !this.disconnectHandled) {
            this.disconnectHandled = true;
            if (this.packetListener != null) {
                this.packetListener.onDisconnect(this.terminationReason != null ? this.terminationReason : new LiteralText("Disconnected"));
            }
        }
    }

    /** From now on every byte both ways goes through AES with the shared secret as key and start vector. */
    public void enableEncryption(Key secretKey) {
        this.encrypted = true;
        // Decryption goes before the splitter because the length prefixes are encrypted too.
        // Outbound, encryption runs after the prefix is added. The channel must already be
        // installed, and a second call adds handlers whose names are already taken, which Netty
        // rejects.
        this.channel.pipeline().addBefore("splitter", "decrypt", new CipherDecoder(createCipher(Cipher.DECRYPT_MODE, secretKey)));
        this.channel.pipeline().addBefore("prepender", "encrypt", new CipherEncoder(createCipher(Cipher.ENCRYPT_MODE, secretKey)));
    }

    /** Packets of threshold bytes and more are compressed from now on; a negative threshold turns it off. */
    public void setCompressionThreshold(int threshold) {
        // A threshold of 0 compresses every packet. Handlers already present are reused, so a new
        // threshold never moves them in the pipeline.
        if (threshold >= 0) {
            if (this.channel.pipeline().get("decompress") instanceof DecompressingDecoder) {
                ((DecompressingDecoder) this.channel.pipeline().get("decompress")).setThreshold(threshold);
            } else {
                // Both compression handlers sit between the framing and this codec: inbound,
                // decompression follows the splitter; outbound, compression comes before the
                // prefix is added.
                this.channel.pipeline().addBefore("packet_handler", "decompress", new DecompressingDecoder(threshold));
            }
            if (this.channel.pipeline().get("compress") instanceof CompressingEncoder) {
                ((CompressingEncoder) this.channel.pipeline().get("compress")).setThreshold(threshold);
            } else {
                this.channel.pipeline().addBefore("packet_handler", "compress", new CompressingEncoder(threshold));
            }
        } else {
            if (this.channel.pipeline().get("decompress") != null) {
                this.channel.pipeline().remove("decompress");
            }
            if (this.channel.pipeline().get("compress") != null) {
                this.channel.pipeline().remove("compress");
            }
        }
    }

    /** An AES stream cipher (CFB8) for the shared secret, which is also its start vector. */
    public static Cipher createCipher(int mode, Key key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
            // The key's bytes also serve as the IV, which AES needs to be 16 bytes long; any other
            // length fails and is rethrown unchecked. CFB8 needs no padding and turns each byte
            // into one byte, so frame lengths are unchanged.
            cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts or decrypts a short block with the key's own algorithm (RSA for the login's keys). */
    public static byte[] crypt(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key);
            // One-shot: all of the data goes through a single doFinal call.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
