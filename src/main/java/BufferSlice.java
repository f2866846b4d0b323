/*
 * Mutable holder that pairs a ByteBuffer with a read index and a limit.
 */
import java.nio.ByteBuffer;

public class BufferSlice {
  public ByteBuffer buffer;
  public int readIndex;
  public int limit;
}
