// Stand-in for a short-named holder whose c is the toast to show.
package a2;

public final class c_2 {
    public final Object c;

    public c_2(Object toast) {
        this.c = toast;
    }
}
