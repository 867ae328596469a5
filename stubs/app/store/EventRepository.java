// Stand-in for Google datatransport's EventStore interface.
package app.store;

import app.transport.EventData;
import app.transport.TransportInfo;

public interface EventRepository {
    void persist(TransportInfo transportInfo, EventData event);
}
