import java.nio.ByteBuffer;

/**
 * Receives a buffer's vertex bytes, as the {@link DispatchingOverlay} hands them over.
 */
public interface Uploader {

    /** Takes the bytes of the buffer. */
    void upload(ByteBuffer data);
}
