// Stand-in for Google datatransport's TransportBackend with its decorate step; nothing is sent anywhere.
package app.delivery;

import app.backends.TransportBackendApi;
import app.transport.EventData;

public class DeliveryBackend implements TransportBackendApi {
    public final String name;

    public DeliveryBackend(String name) {
        this.name = name;
    }

    /** Adds the backend's metadata before the event is stored. */
    public EventData decorate(EventData event) {
        return event.withMetadata("backend", name);
    }
}
