/*
 * Declares loading image data from an InputStream into a ByteBuffer, with a flip setting and an
 * optional size array.
 */
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageDecoder extends PixelBufferInfo {
	void setFlipped(boolean flipped);

	ByteBuffer load(InputStream input);

	ByteBuffer load(InputStream input, boolean flip, int[] size);

	ByteBuffer load(InputStream input, boolean flip, boolean option, int[] size);
}
