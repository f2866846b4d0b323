public class PeriodicCleaner {

public static Thread cleanerThread;
  
  /**
   * Each call starts a new thread and overwrites cleanerThread. Earlier threads keep running.
   */
  public static void start() {
    cleanerThread = new Thread(PeriodicCleaner::clean);
    cleanerThread.start();
  }

  // Drops the held value once a minute until the thread is interrupted
  private static void clean() {
    try {
      while(true) {
        Thread.sleep(60000);
        CacheHolder.instance.cached = null;
      }
    } catch(InterruptedException e) {}
  }

}
