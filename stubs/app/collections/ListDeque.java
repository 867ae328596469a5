// Stand-in for Kotlin's kotlin.collections.ArrayDeque, handing on to kotlin-stdlib's ArrayDeque.
package app.collections;

import kotlin.collections.ArrayDeque;

public final class ListDeque implements G5.d_2, queue.ArrayQueue {
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    @Override
    public void addLast(Object element) { items.addLast(element); }

    @Override
    public boolean isEmpty() { return items.isEmpty(); }

    @Override
    public Object removeFirst() { return items.removeFirst(); }
}
