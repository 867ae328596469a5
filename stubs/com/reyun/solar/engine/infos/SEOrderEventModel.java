// Stand-in for the SolarEngine SDK's order (_appOrder) event model.
package com.reyun.solar.engine.infos;

import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONObject;

public class SEOrderEventModel extends TrackEvent {
    public SEOrderEventModel(String orderId, double payAmount, String currencyType, String payType, String status,
            JSONObject customProperties) {
        super(EventType.TRACK_EVENT_TYPE_APP_ORDER, "_appOrder", null, null, customProperties);
        put("_order_id", orderId);
        put("_pay_amount", payAmount);
        put("_currency_type", currencyType);
        put("_pay_type", payType);
        put("_status", status);
    }
}
