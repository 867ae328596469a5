// Stand-in for a library listener that counts the notifications it receives.
package app.callbacks;

public class CountingListener {
    public int notified;

    public synchronized void onNotified() {
        notified++;
    }
}
