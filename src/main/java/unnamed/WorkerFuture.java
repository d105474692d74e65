package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Wraps the worker of an AsyncTaskCompat. When the future completes without the worker having run
 * (it was cancelled first), done() still posts a result, so the task always reaches finish().
 */
final class WorkerFuture extends FutureTask {
    final AsyncTaskCompat task;

    WorkerFuture(AsyncTaskCompat asyncTask, Callable callable) {
        super(callable);
        this.task = asyncTask;
    }

    @Override
    protected final void done() {
        try {
            this.task.postResultIfNotInvoked(get());
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
            // An exception from doInBackground is rethrown on the worker thread instead of being
            // lost.
            throw new RuntimeException("doInBackground() failed", e.getCause());
        } catch (CancellationException e) {
            this.task.postResultIfNotInvoked(null);
        }
    }
}
