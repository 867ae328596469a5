// Stand-in for the SolarEngine SDK's tracked event; the SDK's event models are kinds of it here.
package com.reyun.solar.engine.tracker;

import org.json.JSONException;
import org.json.JSONObject;

/** One event as the SDK queues it: type, name, pre-event data, the model's own fields and custom properties. */
public class TrackEvent {
    public final EventType eventType;
    public String eventName;
    public JSONObject preProperties;
    public final JSONObject properties;
    public JSONObject customProperties;
    public String customEventAlias;
    public long trackTime;
    /** The super properties in force when the SDK recorded the event. */
    public JSONObject superProperties;

    public TrackEvent(EventType eventType, String eventName, JSONObject preProperties, JSONObject properties, JSONObject customProperties) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.preProperties = preProperties;
        this.properties = properties != null ? properties : new JSONObject();
        this.customProperties = customProperties;
    }

    public void setCustomEventAlias(String customEventAlias) {
        this.customEventAlias = customEventAlias;
    }

    public void setTrackTime(long trackTime) {
        this.trackTime = trackTime;
    }

    public void setCustomProperties(JSONObject customProperties) {
        this.customProperties = customProperties;
    }

    public final void put(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }
}
