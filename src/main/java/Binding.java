import java.io.File;

/**
 * Takes a downloaded pack file into use.
 */
public interface Binding {
    /**
     * Receives the downloaded pack file to take into use.
     */
    void applyFile(File file);
}
