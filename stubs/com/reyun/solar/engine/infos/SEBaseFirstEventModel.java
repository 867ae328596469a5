// Stand-in for the SolarEngine SDK's base of first-time event models (tracked once per check id).
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

public class SEBaseFirstEventModel extends TrackEvent {
    public String checkId;

    public SEBaseFirstEventModel(String eventName) {
        super(EventType.TRACK_EVENT_TYPE_FIRST_EVENT, eventName, null, null, null);
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
