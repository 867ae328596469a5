// Stand-in for Kotlin's kotlin.collections.ArrayDeque as the purchase queue adds to it; app.collections.ListDeque is the queue.
package G5;

public interface d_2 {
    void addLast(Object element);
}
