import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work done off the world's thread (the beacon's column scan): one daemon thread. */
public final class Scheduler {

    /**
     * With one thread, tasks run one at a time in the order submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Scheduler");
        // The thread is a daemon, so pending work does not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    private Scheduler() {
    }
}
