// Stand-in for a short-named queued task wrapper: its runnable (a).
package X4;

public final class d_2 {
    public final Runnable a;

    public d_2(Runnable runnable) {
        this.a = runnable;
    }
}
