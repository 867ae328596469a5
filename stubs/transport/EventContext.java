// Stand-in for datatransport's TransportContext: the backend an event goes to.
package transport;

public final class EventContext {
    public final String backendName;
    public final byte[] extras;

    public EventContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }
}
