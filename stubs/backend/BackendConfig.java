// Stand-in for datatransport's backend creation-context settings: the clocks a backend is made with.
package backend;

public class BackendConfig {
    public final Object wallClock;
    public final Object monotonicClock;

    public BackendConfig(Object wallClock, Object monotonicClock) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
