import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.DecoderException;

import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The reading side of {@link CompressingEncoder}: each frame starts with the var-int length of its
 * uncompressed body; 0 marks a body sent as it is, anything else a deflated one, which must be at
 * least the threshold long.
 */
public class DecompressingDecoder extends ByteToMessageDecoder {
    /** The largest body a frame may unpack to. */
    private static final int MAX_LENGTH = 2097152;
    private final Inflater inflater = new Inflater();
    private int threshold;

    public DecompressingDecoder(int threshold) {
        this.threshold = threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List out) throws Exception {
        // An empty buffer produces no message.
        if (!in.isReadable()) {
            return;
        }
        // The length counts the uncompressed bytes, not the bytes that follow.
        int length = new NetPacket(in).readVarInt();
        if (length == 0) {
            // Length 0: the rest of the frame is passed on unchanged.
            out.add(in.readBytes(in.readableBytes()));
            return;
        }
        // A body shorter than the threshold should have been sent raw. The 2097152-byte cap bounds
        // the allocation below.
        if (length < this.threshold || length > MAX_LENGTH) {
            throw new DecoderException("Compressed body of " + length + " bytes is outside " + this.threshold + ".." + MAX_LENGTH);
        }
        // The whole rest of the frame is taken as deflated input.
        byte[] input = new byte[in.readableBytes()];
        in.readBytes(input);
        this.inflater.setInput(input);
        byte[] body = new byte[length];
        try {
            if (this.inflater.inflate(body) != length) {
                throw new DecoderException("Compressed body is shorter than its length " + length);
            }
        } catch (DataFormatException e) {
            throw new DecoderException(e);
        } finally {
            // The reset is in finally, so the next frame starts a fresh stream even after a failed
            // one.
            this.inflater.reset();
        }
        out.add(Unpooled.wrappedBuffer(body));
    }
}
