// Stand-in for Google datatransport's SQLiteEventStore: events kept in memory, critical sections run under one lock.
package app.eventstore;

import app.store.EventRepository;
import app.sync.SchedulerExecutor;
import app.transport.EventData;
import app.transport.TransportInfo;
import java.util.ArrayList;
import java.util.List;

public class EventStore implements EventRepository, SchedulerExecutor {
    public final List<TransportInfo> contexts = new ArrayList<>();
    public final List<EventData> events = new ArrayList<>();

    @Override
    public synchronized void persist(TransportInfo transportInfo, EventData event) {
        contexts.add(transportInfo);
        events.add(event);
    }

    /**
     * Unlike SQLiteEventStore, no database transaction and no lock-acquisition timeout here.
     */
    @Override
    public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
        return section.execute();
    }
}
