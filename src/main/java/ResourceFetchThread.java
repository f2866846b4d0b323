/**
 * Downloads the bytes at one URL on its own thread, using the connection from the current
 * ClientSettings, and passes either the bytes or the failure to an ErrorReporter.
 */
public class ResourceFetchThread extends Thread {

    private final String location;
    private final ErrorReporter callback;

    public ResourceFetchThread(String targetUrl, ErrorReporter reporter) {

        this.location = targetUrl;
        this.callback = reporter;
    }

    @Override
    public void run() {
        final String inputLocation = this.location;

        ErrorReporter rep = this.callback;

        // Success reports the bytes with a null error; any exception, including one thrown by that
        // first reportError call, reaches the catch and reports null bytes with the exception.
        try {
            ClientSettings clientSettings = ClientSettings.current();
            var connection = clientSettings.connection();
            byte[] result = WebDownloader.fetchBytes(inputLocation, connection);
            rep.reportError(inputLocation, result, null);
        } catch (Exception e) {
            rep.reportError(inputLocation, null, e);
        }
    }

    public String getLocation() {
        return location;
    }

    public ErrorReporter getCallback() {
        return callback;
    }
}
