// Stand-in for kotlinx.coroutines' CompletableDeferred: completes once with a value.
package app.coroutine;

public final class JobHandle {
    public boolean completed;
    public Object value;

    /** Completes with the value; false when already completed. */
    public synchronized boolean finish(Object value) {
        if (completed) {
            return false;
        }
        completed = true;
        this.value = value;
        return true;
    }
}
