// Stand-in for media3's NetworkTypeObserver (short name): the current network type (b).
package c0;

public class n_2 {
    public int networkType;

    public synchronized int b() {
        return networkType;
    }
}
