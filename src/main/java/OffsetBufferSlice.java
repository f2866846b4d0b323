/*
 * Wraps a PixelBufferInfo together with its own byte buffer and two integers. Width is read from
 * the delegate on each call. Depth and capacity both return start, height and stride both return
 * end, and getBuffer returns the buffer given to the constructor rather than the delegate's.
 */
import java.nio.ByteBuffer;

public class OffsetBufferSlice implements PixelBufferInfo {
    public final PixelBufferInfo delegate;

    public final int start;

    public final ByteBuffer buffer;

    public final int end;

    public final BufferSlice owner;

    public OffsetBufferSlice(BufferSlice owner, PixelBufferInfo delegate, int start, ByteBuffer buffer, int end) {
        this.owner = owner;
        this.delegate = delegate;
        this.start = start;
        this.buffer = buffer;
        this.end = end;
    }

    public int getWidth() {
        return delegate.getWidth();
    }

    public int getDepth() {
        return start;
    }

    public int getHeight() {
        return end;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getCapacity() {
        return start;
    }

    public int getStride() {
        return end;
    }
}
