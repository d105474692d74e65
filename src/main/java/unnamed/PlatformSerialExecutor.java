/*
 * Same serial chaining as SerialExecutor, except each wrapped task goes to the platform
 * AsyncTask.THREAD_POOL_EXECUTOR instead of AsyncTaskCompat's pool. Because
 * PlatformSerialRunnable's finally block calls scheduleNext, at most one task from this executor
 * is active at a time.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

final class PlatformSerialExecutor implements Executor {

    final TaskQueue<Runnable> taskQueue;
    Runnable activeRunnable;

    PlatformSerialExecutor() {
        this.taskQueue = new TaskQueue<>();
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        this.taskQueue.enqueue(new PlatformSerialRunnable(this, runnable));
        if (this.activeRunnable == null) {
            scheduleNext();
        }
    }

    protected final synchronized void scheduleNext() {
        this.activeRunnable = this.taskQueue.dequeue();
        if (this.activeRunnable != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(this.activeRunnable);
        }
    }
}
