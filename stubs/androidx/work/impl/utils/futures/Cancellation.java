// Stand-in for WorkManager's AbstractFuture.Cancellation marker (androidx.work.impl.utils.futures).
package androidx.work.impl.utils.futures;

public final class Cancellation {
    public final Object cause;

    public Cancellation(Object cause) {
        this.cause = cause;
    }
}
