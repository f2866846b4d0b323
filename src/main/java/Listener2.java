/**
 * Callback interface whose one method is handed a BufferSink.
 */
public interface Listener2 {

    void handle(final BufferSink writer);

}
