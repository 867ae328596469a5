// Stand-in for Kotlin's kotlin.collections.ArrayDeque as a pending-call queue is drained; app.collections.ListDeque is the queue.
package queue;

public interface ArrayQueue {
    boolean isEmpty();

    Object removeFirst();
}
