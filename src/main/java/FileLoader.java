/*
 * Declares two ways to get a FileEntry: read it from an input stream, or load it by name with a
 * dummy entry given as a fallback.
 */
import java.io.InputStream;

public interface FileLoader
{
   FileEntry loadFromStream(String name, String[] dirs, InputStream data, String loc);

   FileEntry loadWithFallback(String name, String[] dirs, FileEntry dummy);
}
