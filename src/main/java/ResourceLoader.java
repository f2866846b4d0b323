/*
 * Checks for and loads resources by URL and version, by name, or by an array of names. Signed
 * variants take one certificate or an array of them. Each load has a plain form and an Async form
 * that takes a DownloadListener.
 */
import java.net.URL;

public interface ResourceLoader {

  boolean isLoaded(URL location, String version);

  boolean isLoadedByName(String name);

  boolean areLoaded(String[] names);

  boolean isSigned(URL location, String version, String certificate);

  /**
   * Same as isSigned, but takes an array of certificates.
   */
  boolean isSignedBy(URL location, String version, String[] certificates);

  void loadAsync(URL location, String version, DownloadListener listener);

  void loadAsyncByName(String name, DownloadListener listener);

  void loadAllAsync(String[] names, DownloadListener listener);

  void loadSignedAsync(URL location, String version, String certificate, DownloadListener listener);

  void loadSignedByAsync(URL location, String version, String[] certificates, DownloadListener listener);

  void loadFromUrl(URL url, String folder);

  void loadByName(String name);

  void loadAll(String[] names);

  void loadSigned(URL location, String version, String certificate);

  void loadSignedBy(URL location, String version, String[] certificates);

  DownloadListener getListener();

}
