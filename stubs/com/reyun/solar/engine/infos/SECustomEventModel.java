// Stand-in for the SolarEngine SDK's custom event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SECustomEventModel extends TrackEvent {
    public SECustomEventModel(String eventName, JSONObject preProperties, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_CUSTOM, eventName, preProperties, null, customProperties);
    }
}
