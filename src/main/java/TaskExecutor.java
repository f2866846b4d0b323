/*
 * Accepts runnables for execution, returning listenable futures, and reports whether it has shut
 * down.
 */
import com.google.common.util.concurrent.ListenableFuture;

public interface TaskExecutor
{
    ListenableFuture submit(Runnable task);

    boolean isShutdown();
}
