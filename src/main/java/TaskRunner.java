import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Tasks handed in from any thread and run later by the thread that drains the runner. The shared
 * runner MAIN is drained by the game loop through runPending, or once on a BackgroundRunner.
 */
public class TaskRunner implements TaskExecutor {
    public static final TaskRunner MAIN = new TaskRunner();
    /**
     * The concurrent queue lets any thread add while the draining thread polls, without a lock.
     */
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    /**
     * Volatile, so a shutdown set on one thread is seen by submitters on others.
     */
    private volatile boolean shutdown;

    /** Queues the task; after shutdown it is cancelled instead. */
    @Override
    public ListenableFuture submit(Runnable task) {
        // The future task catches the task's exception into the future, so one failure doesn't
        // stop the drain loop.
        ListenableFutureTask future = ListenableFutureTask.create(task, null);
        if (this.shutdown) {
            // The task never runs, and its future reports it cancelled.
            future.cancel(false);
        } else {
            this.pending.add(future);
        }
        return future;
    }

    @Override
    public boolean isShutdown() {
        return this.shutdown;
    }

    /** Stops taking tasks; those queued still run when drained. */
    public void shutdown() {
        this.shutdown = true;
    }

    /** Runs every task queued on runner, in order; a task's failure goes to its future. */
    public static void runTask(TaskRunner runner) {
        Runnable task;
        // Tasks added while draining are run in the same pass, since polling goes on until the
        // queue is empty.
        while ((task = runner.pending.poll()) != null) {
            task.run();
        }
    }

    /** Runs the tasks queued on MAIN. */
    public static void runPending() {
        new TaskRunner$1(MAIN).run();
    }
}
