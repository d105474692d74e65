/*
 * Wraps one task for PlatformSerialExecutor. The finally block calls scheduleNext even when the
 * task throws, so the queue keeps draining after a failure.
 */
package unnamed;

final class PlatformSerialRunnable implements Runnable {
    final PlatformSerialExecutor serialExecutor;
    final Runnable command;

    PlatformSerialRunnable(PlatformSerialExecutor serialExecutor, Runnable command) {
        this.serialExecutor = serialExecutor;
        this.command = command;
    }

    @Override
    public final void run() {
        try {
            this.command.run();
        } finally {
            this.serialExecutor.scheduleNext();
        }
    }
}
