// Stand-in for the SolarEngine SDK's login (_appLogin) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SELoginEventModel extends TrackEvent {
    public SELoginEventModel(String loginType, String status, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_APP_LOGIN, "_appLogin", null, null, customProperties);
        put("_login_type", loginType);
        put("_status", status);
    }
}
