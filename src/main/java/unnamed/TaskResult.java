/*
 * Pairs a task with the data posted to InternalHandler: a one-element array for a result or the
 * values for a progress update.
 */
package unnamed;

final class TaskResult<Data> {
    final AsyncTaskCompat task;
    final Data[] data;

    TaskResult(AsyncTaskCompat task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
