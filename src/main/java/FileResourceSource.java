/*
 * Serves resources from files under a root directory and names the pack after that directory. Both
 * lookups resolve paths against root; getResource yields a buffered stream or null, and close has
 * nothing to release.
 */
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileResourceSource implements ResourceProvider2
{

    public File root;

    /**
     * The key argument is not stored.
     */
    public FileResourceSource(String key, File root)
    {
        this.root = root;
    }

    @Override
    public String getPackName()
    {
        return this.root.getName();
    }

    @Override
    public InputStream getResource(String path)
    {
        try
        {
            path = StringUtil.replace(path, "/", "/");
            final File file = new File(this.root, path);
            // A missing file gives null instead of an exception.
            if (!file.exists())
                return null;
            // The caller owns the returned stream and must close it.
            return new BufferedInputStream(new FileInputStream(file));
        }
        catch (final Exception e)
        {
            // Any failure, such as an unreadable file, also gives null, so callers cannot tell it
            // from a missing file.
            return null;
        }
    }

    @Override
    public boolean hasResource(String path)
    {
        // Drops the first character, so path is expected to start with a separator. A path that
        // names a directory gives false.
        final File file = new File(this.root, path.substring(1));
        return file.exists() && file.isFile();
    }

    @Override
    public void close()
    {
    }
}
