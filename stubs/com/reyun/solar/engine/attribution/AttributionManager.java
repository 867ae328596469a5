// Stand-in for the SolarEngine SDK's attribution manager. There is no attribution server: its request fails as unreachable.
package com.reyun.solar.engine.attribution;

import app.attribution.AttributionResponseListener;
import app.attribution.AttributionTimerListener;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.utils.SolarEngineTimer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the install's attribution on the SDK timer and hands the answer to the
 * config's listener: {"status": 0, "data": {...}} is a success carrying data; any other status, a
 * missing data object or a network error is a failure with that code.
 */
public class AttributionManager {
    static final String URL = "https://attribution.solar-engine.invalid/";

    protected final SolarEngine engine;
    private final String path;
    private final int timerKind;
    /** The last attribution received, or null. */
    public volatile JSONObject data;

    public AttributionManager(SolarEngine engine) {
        this(engine, "attribution", 0);
    }

    AttributionManager(SolarEngine engine, String path, int timerKind) {
        this.engine = engine;
        this.path = path;
        this.timerKind = timerKind;
    }

    OnAttributionListener listener() {
        return engine.getConfig().onAttributionListener;
    }

    /** Response and error listener for this manager's request. */
    Object responseListener() {
        return new AttributionResponseListener(this);
    }

    public void start() {
        new SolarEngineTimer(new AttributionTimerListener(this, data == null, timerKind)).start(path, 0L);
    }

    void request(boolean first, String key) {
        JSONObject body = new JSONObject();
        try {
            body.put("_appkey", engine.appKey);
            body.put("_distinct_id", engine.getDistinctIDManager().getDistinctID());
            body.put("_first_request", first);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Object listener = responseListener();
        new Request(URL + key, body, (Response.Listener) listener, (Response.ErrorListener) listener).send();
    }

    void onResponse(JSONObject response) {
        int status = response == null ? -1 : response.optInt("status", -1);
        JSONObject received = response == null ? null : response.optJSONObject("data");
        OnAttributionListener listener = listener();
        if (status != 0 || received == null) {
            if (listener != null) {
                listener.onAttributionFail(status);
            }
            return;
        }
        data = received;
        if (listener != null) {
            listener.onAttributionSuccess(received);
        }
    }

    void onError(VolleyError error) {
        OnAttributionListener listener = listener();
        if (listener != null) {
            listener.onAttributionFail(error.code);
        }
    }

    /** Timer task: sends the request. */
    public static void requestAttribution(AttributionManager manager, boolean first, String key) {
        manager.request(first, key);
    }

    public static void onAttributionResponse(AttributionManager manager, JSONObject response, Request request) {
        manager.onResponse(response);
    }

    public static void onAttributionRequestFailed(AttributionManager manager, VolleyError error, Request request) {
        manager.onError(error);
    }
}
