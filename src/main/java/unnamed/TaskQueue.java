package unnamed;

import java.util.ArrayDeque;

/**
 * A FIFO queue of pending work; enqueue and dequeue are the same operations as offer and poll.
 */
final class TaskQueue<E> extends ArrayDeque<E> {

    /**
     * Adds at the tail.
     */
    final boolean enqueue(E e) {
        return offer(e);
    }

    /**
     * Takes from the head, or returns null when the queue is empty.
     */
    final E dequeue() {
        return poll();
    }
}
