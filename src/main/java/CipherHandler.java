/*
 * Runs the readable bytes of a ByteBuf through the Cipher's update step, either into a new heap
 * buffer from the channel's allocator or appended to a caller's buffer. Both paths copy input into
 * one reused scratch array, and the cipher keeps its state across calls.
 */
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;

import lombok.SneakyThrows;

public class CipherHandler {

    private final Cipher cipher;
    private byte[] inputBuffer = new byte[0];
    private byte[] outputBuffer = new byte[0];

    public CipherHandler(Cipher cipher) {
        this.cipher = cipher;
    }

    private byte[] copyInput(ByteBuf input) {
        int size = input.readableBytes();
        // The array only grows and is never shrunk, so it may be longer than size and callers must
        // pass size explicitly.
        if (this.inputBuffer.length < size) {
            this.inputBuffer = new byte[size];
        }

        input.readBytes(this.inputBuffer, 0, size);
        return this.inputBuffer;
    }

    @SneakyThrows
    public ByteBuf encode(ChannelHandlerContext ctx, ByteBuf input) {
        int size = input.readableBytes();
        byte[] input1 = copyInput(input);
        ByteBuf heapBuffer = ctx.alloc().heapBuffer(cipher.getOutputSize(size));
        int output = cipher.update(input1, 0, size, heapBuffer.array(), heapBuffer.arrayOffset());
        // update can return fewer bytes than getOutputSize reserved, so the writer index marks
        // only what was produced.
        heapBuffer.writerIndex(output);
        return heapBuffer;
    }

    @SneakyThrows
    public void encodeInto(ByteBuf input, ByteBuf output) {
        int size = input.readableBytes();
        byte[] input1 = copyInput(input);
        int outputSize = cipher.getOutputSize(size);
        if (this.outputBuffer.length < outputSize) {
            this.outputBuffer = new byte[outputSize];
        }

        output.writeBytes(this.outputBuffer, 0, cipher.update(input1, 0, size, this.outputBuffer));
    }
    
}
