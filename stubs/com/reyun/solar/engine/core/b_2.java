// Stand-in for a short-named merged task class of the bundled SDKs; kind 1 is datatransport's store-and-schedule critical section.
package com.reyun.solar.engine.core;

import app.scheduling.EventScheduler;
import app.synchronization.GuardApi;
import app.transport.EventData;
import app.transport.TransportInfo;

public final class b_2 implements GuardApi.CriticalSection<Object> {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public b_2(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object execute() {
        // Kind 1: the event is stored and an upload is scheduled for its transport.
        EventScheduler scheduler = (EventScheduler) a;
        TransportInfo transportInfo = (TransportInfo) b;
        scheduler.eventStore.persist(transportInfo, (EventData) c);
        scheduler.workScheduler.schedule(transportInfo, 1);
        return null;
    }
}
