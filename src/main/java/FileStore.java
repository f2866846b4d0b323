import java.net.URL;

/**
 * A file store for locations.
 */
public interface FileStore {

    /**
     * Values used by getType and setType.
     */
    int TYPE_FILE = 0;
    int TYPE_DIRECTORY = 1;
    int TYPE_LINK = 2;

    /**
     * Update the timestamp of the file at the specified url.
     * @param url url
     * @param timestamp timestamp
     */
    long exchangeTimestamp(URL url, long timestamp);

    /**
     * Returns an entry for the specified url.
     * @param url url
     * @return the entry
     */
    FileEntry getEntry(URL url);

    /**
     * Deletes an entry
     * @param url url
     */
    void delete(URL url);

    String[] list(URL url);

    int getType(URL url);

    void setType(URL url, int type);

}
