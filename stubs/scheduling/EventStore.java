// Stand-in for datatransport's event store type.
package scheduling;

public interface EventStore {
}
