// Stand-in for the SolarEngine SDK's re-engagement (_appReEngagement) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

public class SEAppReEngagementModel extends TrackEvent {
    public SEAppReEngagementModel() {
        super(EventType.TRACK_EVENT_TYPE_APP_RE_ENGAGEMENT, "_appReEngagement", null, null, null);
    }
}
