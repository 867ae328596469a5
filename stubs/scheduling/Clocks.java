// Stand-in for datatransport's event store settings (EventStoreConfig.DEFAULT).
package scheduling;

public final class Clocks {
    public static final Clocks DEFAULT = new Clocks();
}
