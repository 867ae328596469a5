// Stand-in for a short-named pair of a context (b) and the receiver registered on it (c).
package R1;

public final class t_2 {
    public final Object b;
    public final Object c;

    public t_2(Object context, Object receiver) {
        this.b = context;
        this.c = receiver;
    }
}
