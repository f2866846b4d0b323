/*
 * Tracks one compile task's state behind a reentrant lock and collects callbacks to run when it
 * finishes. finishAndNotify marks the task closed and FINISHED, flags a primary task's owner as
 * finished, then runs every stored callback while still holding the lock. A callback added after
 * closing runs at once on the adding thread, so none is missed whichever call comes first.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TaskQueue {
    private final TaskOwner owner;
    /**
     * Guards state, closed and the callback list in setState, finishAndNotify and addTask; getLock
     * hands the same lock to callers.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final List pendingTasks = Lists.newArrayList();
    private final Phase phase;
    private CacheSet handler;
    private ActionStateTracker connection;
    private TaskQueue.State state = TaskQueue.State.PENDING;
    private boolean closed;

    public TaskQueue(TaskOwner owner, Phase phase) {
        this.owner = owner;
        this.phase = phase;
    }

    public TaskQueue.State getState() {
        return this.state;
    }

    public TaskOwner getOwner() {
        return this.owner;
    }

    /**
     * Returns whatever setConnection last stored, or null before that.
     */
    public ActionStateTracker getCompiledChunk() {
        return this.connection;
    }

    public void setConnection(ActionStateTracker connection) {
        this.connection = connection;
    }

    public CacheSet getHandler() {
        return this.handler;
    }

    public void setHandler(CacheSet handler) {
        this.handler = handler;
    }

    public void setState(TaskQueue.State state) {
        this.lock.lock();

        try {
            this.state = state;
        } finally {
            this.lock.unlock();
        }

    }

    public void finishAndNotify() {
        this.lock.lock();

        try {
            if(this.phase == Phase.PRIMARY) {
                // Checked before state is set to FINISHED, so the owner is flagged only on the
                // first finish of a primary task.
                if(this.state != State.FINISHED) {
                    this.owner.setFinished(true);
                }
            }

            this.closed = true;
            this.state = TaskQueue.State.FINISHED;

            Iterator iterator = this.pendingTasks.iterator();

            // Callbacks run on the finishing thread under the lock; because the lock is reentrant,
            // a callback that calls addTask on the same thread does not block.
            while(iterator.hasNext()) {
                Runnable runnable = (Runnable)iterator.next();
                runnable.run();
            }
        } finally {
            this.lock.unlock();
        }

    }

    public void addTask(Runnable runnable) {
        this.lock.lock();

        try {
            this.pendingTasks.add(runnable);
            // Once closed, the new callback runs immediately, still under the lock, besides being
            // stored.
            if(this.closed) {
                runnable.run();
            }
        } finally {
            this.lock.unlock();
        }

    }

    public ReentrantLock getLock() {
        return this.lock;
    }

    public Phase getPhase() {
        return this.phase;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /** Where a compile task stands: waiting for a worker, then done; cancelled or finished early. */
    public enum State {
        PENDING,
        DONE,
        CANCELLED,
        FINISHED
    }

    /** A primary task compiles the whole chunk; a secondary one re-sorts its translucent layer. */
    public enum Phase {
        PRIMARY,
        SECONDARY
    }
}
