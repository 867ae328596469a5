// Stand-in for a short-named listener that counts the notifications it receives (d).
package C0;

public class c_2 {
    public int notified;

    public synchronized void d() {
        notified++;
    }
}
