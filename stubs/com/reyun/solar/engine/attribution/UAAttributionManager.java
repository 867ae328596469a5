// Stand-in for the SolarEngine SDK's separated UA attribution manager; works as AttributionManager with the UA listener.
package com.reyun.solar.engine.attribution;

import app.attribution.UAAttributionResponseListener;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public class UAAttributionManager extends AttributionManager {
    public UAAttributionManager(SolarEngine engine) {
        super(engine, "ua_attribution", 2);
    }

    @Override
    OnAttributionListener listener() {
        return engine.getConfig().uaAttributionListener;
    }

    @Override
    Object responseListener() {
        return new UAAttributionResponseListener(this);
    }

    public static void onAttributionRequestFailed(UAAttributionManager manager, VolleyError error, Request request) {
        manager.onError(error);
    }

    /** Timer task: sends the request. */
    public static void requestAttribution(UAAttributionManager manager, boolean first, String key) {
        manager.request(first, key);
    }

    public static void onAttributionResponse(UAAttributionManager manager, JSONObject response, Request request) {
        manager.onResponse(response);
    }
}
