// Stand-in for androidx.concurrent AbstractFuture's Cancellation marker (short name).
package c2;

public final class a_2 {
    public final Object cause;

    public a_2(Object cause) {
        this.cause = cause;
    }
}
