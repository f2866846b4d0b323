/*
 * Describes a pixel buffer's dimensions, stride and capacity, and gives access to its backing
 * ByteBuffer.
 */
import java.nio.ByteBuffer;

public interface PixelBufferInfo {
    public int getWidth();

    public int getHeight();

    public int getDepth();

    public int getStride();

    public int getCapacity();

    public ByteBuffer getBuffer();
}
