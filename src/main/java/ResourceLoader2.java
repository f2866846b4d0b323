/*
 * Declares one method that opens a resource by file name as an InputStream.
 */
import java.io.InputStream;

public interface ResourceLoader2 {
    InputStream openResource(String fileName);
}
