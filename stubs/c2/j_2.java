// Stand-in for androidx.concurrent's SettableFuture / a coroutine job (short name): a value set once, or a cancellation.
package c2;

public class j_2 {
    /** The value, a c2.a_2 once cancelled, or null while pending. */
    public volatile Object a;

    public synchronized boolean set(Object value) {
        if (a != null) {
            return false;
        }
        a = value;
        return true;
    }

    /** Cancels with the given cause unless a value was already set. */
    public synchronized boolean b(Object cause) {
        return set(new a_2(cause));
    }

    public boolean isCancelled() {
        return a instanceof a_2;
    }
}
