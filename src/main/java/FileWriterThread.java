/*
 * Writes a byte array and its metadata map to a path on its own thread, then reports the outcome
 * to an ErrorLogger. The report carries a null exception on success and the caught exception on
 * failure.
 */
import java.util.Map;

public class FileWriterThread
extends Thread {
    private final String path;
    private final Map metadata;
    private final byte[] data;
    private final ErrorLogger callback;

    public FileWriterThread(String string, Map map, byte[] byArray, ErrorLogger errorLogger) {
        this.path = string;
        this.metadata = map;
        this.data = byArray;
        this.callback = errorLogger;
    }

    @Override
    public void run() {
        try {
            FileUtil.write(this.path, this.metadata, this.data);
            this.callback.report(this.path, this.data, null);
        }
        catch (Exception exception) {
            // Catches exceptions from the success report as well, so a report that throws leads to
            // a second report call with that exception.
            this.callback.report(this.path, this.data, exception);
        }
    }

    public String getPath() {
        return this.path;
    }

    public byte[] getData() {
        return this.data;
    }

    public ErrorLogger getCallback() {
        return this.callback;
    }
}
