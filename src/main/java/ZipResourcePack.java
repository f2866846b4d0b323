import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A resource pack in a zip file: a resource at "/assets/namespace/path" is the entry
 * "assets/namespace/path".
 */
public class ZipResourcePack implements ResourceProvider2 {
    private final File file;
    private final ZipFile zip;

    public ZipResourcePack(File file) throws IOException {
        this.file = file;
        // Opens the file now and keeps it open until close(). A file that is not a readable zip
        // fails here with IOException.
        this.zip = new ZipFile(file);
    }

    @Override
    public InputStream getResource(String path) {
        // substring(1) drops the leading slash. An empty path throws
        // StringIndexOutOfBoundsException.
        ZipEntry entry = this.zip.getEntry(path.substring(1));
        try {
            return entry == null ? null : this.zip.getInputStream(entry);
        } catch (IOException e) {
            // A read failure looks the same to callers as a missing entry.
            return null;
        }
    }

    @Override
    public boolean hasResource(String path) {
        return this.zip.getEntry(path.substring(1)) != null;
    }

    @Override
    public String getPackName() {
        return this.file.getName();
    }

    @Override
    public void close() {
        try {
            this.zip.close();
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not close the pack " + this.file, e);
        }
    }
}
