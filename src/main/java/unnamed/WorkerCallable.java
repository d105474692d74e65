/*
 * Body of the task's FutureTask, run on a pool thread. It marks the task invoked, lowers the
 * thread to background priority, runs doInBackground with the stored params and posts the result.
 */
package unnamed;

final class WorkerCallable extends AsyncWorker {

    final AsyncTaskCompat task;
    final int priority;

    WorkerCallable(AsyncTaskCompat asyncTask) {
        this.task = asyncTask;
        this.priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final Object call() {
        // Set before doInBackground runs, so postResultIfNotInvoked will not post a second result
        // for this task.
        this.task.taskInvoked.set(true);
        try {
            android.os.Process.setThreadPriority(this.priority);
        } catch (Throwable e) {
        }
        return this.task.postResult(this.task.doInBackground(this.params));
    }
}
