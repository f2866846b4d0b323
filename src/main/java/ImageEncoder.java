import java.io.OutputStream;
import org.newdawn.slick.Image;

/**
 * Writes an image to a stream in one file format (TgaImageWriter: TGA); the alpha flag says
 * whether the alpha channel is written too.
 */
public interface ImageEncoder {
    /**
     * flagValue is the alpha flag; false leaves the alpha channel out.
     */
    void write(Image texture, String filename, OutputStream output, boolean flagValue);
}
