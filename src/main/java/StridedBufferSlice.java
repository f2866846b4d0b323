/*
 * Wraps a PixelBufferInfo with a byte buffer and four integers. Width is read from the delegate on
 * each call. Depth returns start and height returns end, and getBuffer returns the constructor's
 * buffer rather than the delegate's. The owner BufferSlice is stored but never read here.
 */
import java.nio.ByteBuffer;

public class StridedBufferSlice implements PixelBufferInfo {
    public final PixelBufferInfo delegate;

    public final int start;

    public final int end;

    public final ByteBuffer buffer;

    public final int stride;

    public final int limit;

    public final BufferSlice owner;

    public StridedBufferSlice(BufferSlice owner, PixelBufferInfo delegate, int start, int end, ByteBuffer buffer, int stride,
                              int limit) {
        this.owner = owner;
        this.delegate = delegate;
        this.start = start;
        this.end = end;
        this.buffer = buffer;
        this.stride = stride;
        this.limit = limit;
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getDepth() {
        return start;
    }

    @Override
    public int getHeight() {
        return end;
    }

    @Override
    public ByteBuffer getBuffer() {
        return buffer;
    }

    @Override
    public int getCapacity() {
        // Capacity comes from the stride field, while getStride below returns limit, so the two
        // names are crossed relative to the fields.
        return stride;
    }

    @Override
    public int getStride() {
        return limit;
    }


}
