/*
 * Callback contract for reporting a download's progress, completion, failure or cancellation, each
 * naming the source URL and destination.
 */
import java.net.URL;

public interface DownloadListener {
   void onDownloadProgress(URL source, String destination, long retrieved, long total, int files);

   void onDownloadComplete(URL source, String destination, long retrieved, long total, int files);

   void onDownloadFailed(URL source, String destination, int curr, int total);

   void onDownloadCancelled(URL source, String destination);
}
