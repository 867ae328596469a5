// Stand-in for the SolarEngine SDK's ad click (_appClick) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SEAdClickEventModel extends TrackEvent {
    public SEAdClickEventModel(String adPlatform, String mediationPlatform, int adType, String adId, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_AD_CLICK, "_appClick", null, null, customProperties);
        put("_ad_platform", adPlatform);
        put("_mediation_platform", mediationPlatform);
        put("_ad_type", adType);
        put("_ad_id", adId);
    }
}
