// Stand-in for the SolarEngine SDK's registration (_appReg) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SERegisterEventModel extends TrackEvent {
    public SERegisterEventModel(String registerType, String status, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_APP_REGISTER, "_appReg", null, null, customProperties);
        put("_reg_type", registerType);
        put("_status", status);
    }
}
