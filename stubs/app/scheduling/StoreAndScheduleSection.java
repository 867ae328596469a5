// Stand-in for a merged task class of the bundled SDKs; kind 1 is datatransport's store-and-schedule critical section.
package app.scheduling;

import app.synchronization.GuardApi;
import app.transport.EventData;
import app.transport.TransportInfo;

public final class StoreAndScheduleSection implements GuardApi.CriticalSection<Object> {
    public final int kind;
    public final Object scheduler;
    public final Object transportInfo;
    public final Object event;

    public StoreAndScheduleSection(Object scheduler, Object transportInfo, Object event, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.transportInfo = transportInfo;
        this.event = event;
    }

    @Override
    public Object execute() {
        // Kind 1: the event is stored and an upload is scheduled for its transport.
        EventScheduler scheduler = (EventScheduler) this.scheduler;
        TransportInfo transportInfo = (TransportInfo) this.transportInfo;
        scheduler.eventStore.persist(transportInfo, (EventData) event);
        scheduler.workScheduler.schedule(transportInfo, 1);
        return null;
    }
}
