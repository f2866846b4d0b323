/*
 * Netty encoder that frames each outgoing ByteBuf in one of two ways: as a zero length followed by
 * the raw bytes, or as the uncompressed length followed by a zlib stream from one reused Deflater.
 * encode passes every message to compress, and setThreshold changes the size cutoff.
 */
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressingEncoder
extends MessageToByteEncoder {
    /**
     * Scratch output reused by every deflate call, so each pass copies at most 8192 compressed
     * bytes into out.
     */
    private final byte[] buffer = new byte[8192];
    private final Deflater deflater;
    private int threshold;

    public CompressingEncoder(int threshold) {
        this.threshold = threshold;
        this.deflater = new Deflater();
    }

    public void compress(ChannelHandlerContext ctx, ByteBuf in, ByteBuf out) {
        int n = in.readableBytes();
        String[] stringArray = World2.guard();
        NetPacket arbitrary = new NetPacket(out);
        if (stringArray == null) {
            // data below the threshold goes out uncompressed behind a zero length
            if (n < this.threshold) {
                arbitrary.writeVarInt(0);
                arbitrary.writeBytes(in);
                return;
            }
        }
        byte[] byArray = new byte[n];
        in.readBytes(byArray);
        // The header is the uncompressed size, so with threshold 256 a 300-byte message starts
        // with varint 300 before the deflated bytes.
        arbitrary.writeVarInt(byArray.length);
        this.deflater.setInput(byArray, 0, n);
        this.deflater.finish();
        while (!this.deflater.finished()) {
            int n2 = this.deflater.deflate(this.buffer);
            arbitrary.writeBytes(this.buffer, 0, n2);
            if (stringArray != null) {
                return;
            }
        }
        // After finish() the Deflater stays finished until reset, so this readies the shared
        // instance for the next message.
        this.deflater.reset();
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {
        this.compress(ctx, (ByteBuf)msg, out);
    }
}
