// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures), also serving as CoroutineWorker's job: a value set once, or a cancellation.
package androidx.work.impl.utils.futures;

public class SettableFuture {
    /** The value, a Cancellation once cancelled, or null while pending. */
    public volatile Object value;

    public synchronized boolean set(Object value) {
        if (this.value != null) {
            return false;
        }
        this.value = value;
        return true;
    }

    /** Cancels with the given cause unless a value was already set. */
    public synchronized boolean cancel(Object cause) {
        return set(new Cancellation(cause));
    }

    public boolean isCancelled() {
        return value instanceof Cancellation;
    }
}
