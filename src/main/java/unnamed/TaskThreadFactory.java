/*
 * Creates pool threads named "AsyncTaskCompat #1", "#2" and so on, numbered from one shared atomic
 * counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each pool thread "AsyncTaskCompat #n", counting from 1.
 */
final class TaskThreadFactory implements ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never get the same number.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTaskCompat #" + this.count.getAndIncrement());
    }
}
