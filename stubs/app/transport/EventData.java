// Stand-in for Google datatransport's EventInternal: a named event with its payload and metadata.
package app.transport;

import java.util.HashMap;
import java.util.Map;

public final class EventData {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata = new HashMap<>();

    public EventData(String transportName, byte[] payload, long eventMillis) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
    }

    /** A copy of this event with one more metadata entry. */
    public EventData withMetadata(String key, String value) {
        EventData copy = new EventData(transportName, payload, eventMillis);
        copy.metadata.putAll(metadata);
        copy.metadata.put(key, value);
        return copy;
    }
}
