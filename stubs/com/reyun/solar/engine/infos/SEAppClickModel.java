// Stand-in for the SolarEngine SDK's app element click event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

public class SEAppClickModel extends TrackEvent {
    public SEAppClickModel() {
        super(EventType.TRACK_EVENT_TYPE_APP_CLICK, "_appElementClick", null, null, null);
    }
}
