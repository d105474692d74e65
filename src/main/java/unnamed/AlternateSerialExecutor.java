/*
 * Runs submitted tasks strictly one after another on AsyncTaskCompat's shared pool. execute queues
 * each task inside an AlternateSerialRunnable, and each wrapper calls scheduleNext when its task
 * ends, which hands the next queued task to the pool.
 */
package unnamed;

import java.util.concurrent.Executor;

final class AlternateSerialExecutor implements Executor {

    final TaskQueue<Runnable> taskQueue;
    Runnable activeRunnable;

    AlternateSerialExecutor() {
        this.taskQueue = new TaskQueue<>();
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        this.taskQueue.enqueue(new AlternateSerialRunnable(this, runnable));
        // A chain starts only when nothing is active; otherwise the running wrapper's scheduleNext
        // picks this task up. A null from dequeue leaves the executor idle.
        if (this.activeRunnable == null) {
            scheduleNext();
        }
    }

    protected final synchronized void scheduleNext() {
        this.activeRunnable = this.taskQueue.dequeue();
        if (this.activeRunnable != null) {
            AsyncTaskCompat.threadPoolExecutor.execute(this.activeRunnable);
        }
    }
}
