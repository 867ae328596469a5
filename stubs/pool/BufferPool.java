// Stand-in for Glide's byte-array pool.
package pool;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class BufferPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    /** A pooled array of at least size bytes, or a new one. */
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.push(array);
    }
}
