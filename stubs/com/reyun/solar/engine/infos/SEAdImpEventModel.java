// Stand-in for the SolarEngine SDK's ad impression (_appImp) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SEAdImpEventModel extends TrackEvent {
    public SEAdImpEventModel(String adPlatform, String mediationPlatform, int adType, String adAppId, String adId,
            double ecpm, String currencyType, boolean rendered, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_AD_IMPRESSION, "_appImp", null, null, customProperties);
        put("_ad_platform", adPlatform);
        put("_mediation_platform", mediationPlatform);
        put("_ad_type", adType);
        put("_ad_appid", adAppId);
        put("_ad_id", adId);
        put("_ad_ecpm", ecpm);
        put("_currency_type", currencyType);
        put("_is_rendered", rendered);
    }
}
