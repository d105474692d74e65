package unnamed;

final class SerialRunnableDefault implements Runnable {
    final SerialExecutorDefault serialExecutor;
    final Runnable command;

    SerialRunnableDefault(SerialExecutorDefault serialExecutor, Runnable command) {
        this.serialExecutor = serialExecutor;
        this.command = command;
    }

    @Override
    public final void run() {
        try {
            this.command.run();
        } finally {
            // In finally so a task that throws still hands off to the next queued one.
            this.serialExecutor.scheduleNext();
        }
    }
}
