/*
 * Reads settings from a BufferedReader in fixed order: a trimmed title line, six integer lines,
 * then two lines that are skipped. Tile sizes are raised to at least 1. A missing line makes trim
 * fail on null, and text that is not a number fails to parse; any such failure is rethrown
 * unchecked.
 */
import java.io.BufferedReader;

public class GameConfig$SettingsLoader {
    public int minSize;
    public int maxSize;
    public int spacing;
    public int padding;
    public int tileWidth;
    public int tileHeight;
    public String title;
    public final GameConfig config;

    public GameConfig$SettingsLoader(GameConfig config, BufferedReader reader) {
        try {
            this.config = config;
            this.title = reader.readLine().trim();
            this.minSize = Integer.parseInt(reader.readLine().trim());
            this.maxSize = Integer.parseInt(reader.readLine().trim());
            this.spacing = Integer.parseInt(reader.readLine().trim());
            this.padding = Integer.parseInt(reader.readLine().trim());
            this.tileWidth = Integer.parseInt(reader.readLine().trim());
            this.tileHeight = Integer.parseInt(reader.readLine().trim());
            // Two trailing lines are read and ignored
            reader.readLine().trim();
            reader.readLine().trim();
            // Zero or negative tile sizes become 1; for example, -3 becomes 1.
            this.tileWidth = Math.max(1, this.tileWidth);
            this.tileHeight = Math.max(1, this.tileHeight);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception, checked or not, propagates as is.
        throw (T) thrown;
    }
}
