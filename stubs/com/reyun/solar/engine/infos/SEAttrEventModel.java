// Stand-in for the SolarEngine SDK's attribution (_appAttr) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SEAttrEventModel extends TrackEvent {
    public SEAttrEventModel(String adnetwork, String subChannel, String adaccountId, String adaccountName, String adcampaignId,
            String adcampaignName, String adofferId, String adofferName, String adcreativeId, String adcreativeName,
            String attributionPlatform, JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_APP_ATTR, "_appAttr", null, null, customProperties);
        put("_adnetwork", adnetwork);
        put("_sub_channel", subChannel);
        put("_adaccount_id", adaccountId);
        put("_adaccount_name", adaccountName);
        put("_adcampaign_id", adcampaignId);
        put("_adcampaign_name", adcampaignName);
        put("_adoffer_id", adofferId);
        put("_adoffer_name", adofferName);
        put("_adcreative_id", adcreativeId);
        put("_adcreative_name", adcreativeName);
        put("_attribution_platform", attributionPlatform);
    }
}
