/**
 * Where a listener writes its output.
 */
public interface BufferSink {
}
