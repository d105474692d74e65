package unnamed;

/**
 * The three states of an AsyncTaskCompat; a task only ever moves forward through them.
 */
final class TaskStatus {
    static final int PENDING = 0;
    static final int RUNNING = 1;
    static final int FINISHED = 2;

    private TaskStatus() {
    }
}
