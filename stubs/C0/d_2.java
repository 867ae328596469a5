// Stand-in for a short-named owner of the listener (h) its posted task notifies.
package C0;

public class d_2 {
    public final c_2 h;

    public d_2(c_2 listener) {
        this.h = listener;
    }
}
