import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * File helpers for the writer threads.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Writes data to path, creating missing parent folders. This store keeps no metadata, so the
     * map is not read.
     */
    public static void write(String path, Map metadata, byte[] data) throws IOException {
        File file = new File(path);
        // Absolute first, so a bare file name still finds its parent folder.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        // An existing file is replaced.
        Files.write(file.toPath(), data);
    }
}
