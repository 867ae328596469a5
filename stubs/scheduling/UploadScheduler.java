// Stand-in for datatransport's stored-event component, made from two clocks, the store settings, a store and the package name.
package scheduling;

import providers.LazyProvider;

public class UploadScheduler {
    public final Object wallClock;
    public final Object clock;
    public final Clocks config;
    public final EventStore store;
    public final LazyProvider packageName;

    public UploadScheduler(Object wallClock, Object clock, Clocks config, EventStore store, LazyProvider packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.store = store;
        this.packageName = packageName;
    }
}
