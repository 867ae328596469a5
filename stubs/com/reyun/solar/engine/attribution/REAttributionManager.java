// Stand-in for the SolarEngine SDK's separated re-engagement attribution manager; works as AttributionManager with the RE listener.
package com.reyun.solar.engine.attribution;

import app.attribution.REAttributionResponseListener;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public class REAttributionManager extends AttributionManager {
    public REAttributionManager(SolarEngine engine) {
        super(engine, "re_attribution", 1);
    }

    @Override
    OnAttributionListener listener() {
        return engine.getConfig().reAttributionListener;
    }

    @Override
    Object responseListener() {
        return new REAttributionResponseListener(this);
    }

    public static void onAttributionRequestFailed(REAttributionManager manager, VolleyError error, Request request) {
        manager.onError(error);
    }

    public static void onAttributionResponse(REAttributionManager manager, JSONObject response, Request request) {
        manager.onResponse(response);
    }

    /** Timer task: sends the request. */
    public static void requestAttribution(REAttributionManager manager, boolean first, String key) {
        manager.request(first, key);
    }
}
