// Stand-in for Google datatransport's TransportContext (backend name, extras, priority).
package app.transport;

public final class TransportInfo {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportInfo(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
