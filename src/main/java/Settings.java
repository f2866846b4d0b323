import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The module settings: a PropertyStore read from and saved to settings.txt in the game folder.
 * Setters mark the store dirty; save writes it only then.
 */
public class Settings {
    /**
     * Built when the class loads. Without a GameClient instance, the file is looked for in the
     * current directory.
     */
    public static final Settings INSTANCE = new Settings(new File(GameClient.instance != null
            ? GameClient.instance.config.directories.gameDirectory : new File("."), "settings.txt"));

    public final PropertyStore backend = new PropertyStore();
    public boolean dirty;
    private final File file;

    public Settings(File file) {
        this.file = file;
        // A missing file, or one that can't be read, leaves the store empty; a read error is only
        // logged.
        if (file.isFile()) {
            try {
                this.backend.setData(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                LoggerFacade.logError("Could not read " + file, e);
            }
        }
    }

    public void save() throws IOException {
        if (this.dirty) {
            Files.write(this.file.toPath(), this.backend.getData().getBytes(StandardCharsets.UTF_8));
            // Cleared only after the write succeeds. A failed write leaves the store dirty, so the
            // next save tries again.
            this.dirty = false;
        }
    }
}
