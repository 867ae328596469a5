// Stand-in for the SolarEngine SDK's screen view event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

public class SEViewScreenModel extends TrackEvent {
    public SEViewScreenModel() {
        super(EventType.TRACK_EVENT_TYPE_VIEW_SCREEN, "_appViewScreen", null, null, null);
    }
}
