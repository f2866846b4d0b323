import java.net.URL;
import java.util.List;

/**
 * Plays one of a list of compressed audio streams (MPEG audio layers I and II) on a thread of its
 * own (StreamPlayerThread): read from its URL, decoded frame by frame and written to an OutputSink.
 */
public class StreamPlayer {

    private final List<URL> urls;
    /**
     * These fields are volatile because StreamPlayerThread reads and sets them from its own
     * thread.
     */
    private volatile int urlKey;
    private volatile boolean stopped = true;
    private volatile boolean paused;
    private volatile boolean running;
    private volatile boolean finished;
    private volatile float volume = 1.0F;
    private Thread thread;

    public StreamPlayer(List<URL> urls) {
        this.urls = urls;
    }

    /** Stops what plays and starts the stream at index. */
    public synchronized void play(int index) {
        // Waits for the previous thread after setting stopped, so it ends before the flags are
        // reset for the new stream.
        this.stopPlayback();
        this.urlKey = index;
        this.stopped = false;
        this.paused = false;
        this.finished = false;
        this.running = true;
        // Each play starts a fresh thread.
        this.thread = new StreamPlayerThread(this);
        this.thread.start();
    }

    /**
     * Not synchronized; the volatile flag is read by the player thread.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Stops the stream and waits for its thread to end (unless called on that thread). */
    public void stopPlayback() {
        this.stopped = true;
        Thread playing = this.thread;
        // Joining the current thread would never return, so on the playing thread this only sets
        // the flag.
        if (playing != null && playing != Thread.currentThread()) {
            try {
                playing.join();
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns without waiting.
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public static List<URL> getUrls(StreamPlayer player) {
        return player.urls;
    }

    public static int getUrlKey(StreamPlayer player) {
        return player.urlKey;
    }

    public static boolean isStopped(StreamPlayer player) {
        return player.stopped;
    }

    public static boolean isPaused(StreamPlayer player) {
        return player.paused;
    }

    /** The volume the output applies. */
    public static float getFormat(StreamPlayer player) {
        return player.volume;
    }

    public static void setRunning(StreamPlayer player, boolean running) {
        player.running = running;
    }

    public static void setFinished(StreamPlayer player, boolean finished) {
        player.finished = finished;
    }
}
