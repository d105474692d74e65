/*
 * Runs doInBackground off the calling thread and delivers the outcome through a Handler.
 * executeOnExecutor moves status to RUNNING, calls onPreExecute and submits a FutureTask built
 * around a WorkerCallable. The worker runs doInBackground and posts a TaskResult to the shared
 * InternalHandler, which calls finish. finish picks onCancelled or onPostExecute by the cancelled
 * flag, then marks the task FINISHED. The static executors are shared by every task; execute uses
 * the serial one.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTaskCompat<Params, Progress, Result> {
    private static final ThreadFactory threadFactory;
    private static final BlockingQueue<Runnable> poolWorkQueue;
    public static final Executor threadPoolExecutor;
    public static final Executor serialExecutor;
    public static final Executor alternateSerialExecutor;
    private static final InternalHandler handler;
    private static volatile Executor defaultExecutor;
    /**
     * Written from the caller's thread and the handler's thread. It goes from PENDING to RUNNING
     * in executeOnExecutor and to FINISHED in finish.
     */
    volatile int status;
    final AtomicBoolean cancelled;
    final AtomicBoolean taskInvoked;
    private final AsyncWorker<Params, Result> worker;
    final FutureTask<Result> future;

    static {
        threadFactory = new TaskThreadFactory();
        poolWorkQueue = new LinkedBlockingQueue<>(10);
        // Five core threads. Extra threads, up to 128, are created only once the 10-slot queue is
        // full. Idle extra threads exit after one second, and a submission arriving with 128
        // threads busy and a full queue is rejected.
        threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, poolWorkQueue, threadFactory);
        serialExecutor = new SerialExecutor();
        alternateSerialExecutor = new AlternateSerialExecutor();
        // A no-argument Handler binds to the Looper of the thread that first initialises this
        // class, so results and progress arrive on that thread.
        handler = new InternalHandler();
        defaultExecutor = serialExecutor;
    }

    public AsyncTaskCompat() {
        this.status = TaskStatus.PENDING;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        this.worker = new WorkerCallable(this);
        this.future = new WorkerFuture(this, this.worker);
    }

    Result postResult(Result result) {
        // Message code 1 makes InternalHandler call finish with this result. The result is also
        // returned so it becomes the future's value.
        handler.obtainMessage(1, new TaskResult(this, result)).sendToTarget();
        return result;
    }

    void postResultIfNotInvoked(Result result) {
        // taskInvoked is set by WorkerCallable.call, so this posts only when the worker never
        // started, for example after a cancel before it ran.
        if (!this.taskInvoked.get()) {
            postResult(result);
        }
    }

    void finish(Result result) {
        if (this.cancelled.get()) {
            onCancelled();
        } else {
            onPostExecute(result);
        }
        // Set after the callback, so code inside onPostExecute or onCancelled still sees RUNNING.
        this.status = TaskStatus.FINISHED;
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled() {
    }

    /**
     * Runs the task on the default executor, the serial one, so tasks started this way run one
     * after another.
     */
    public final AsyncTaskCompat<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    /**
     * Marks the task cancelled, so onCancelled runs instead of onPostExecute, and cancels the
     * future; a task that has not started yet never runs doInBackground.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.cancelled.set(true);
        return this.future.cancel(mayInterruptIfRunning);
    }

    public final AsyncTaskCompat<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        // A task can start only once: a second call throws whether the task is still running or
        // already done.
        if (this.status != TaskStatus.PENDING) {
            if (this.status == TaskStatus.RUNNING) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            } else if (this.status == TaskStatus.FINISHED) {
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        this.status = TaskStatus.RUNNING;
        // onPreExecute runs synchronously on the caller's thread, before anything is queued.
        onPreExecute();
        // Stored before the future is submitted, which makes them visible to the pool thread that
        // runs the worker.
        this.worker.params = params;
        executor.execute(this.future);
        return this;
    }
}
