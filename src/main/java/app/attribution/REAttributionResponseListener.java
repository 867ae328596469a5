/*
 * Routes network callbacks for an attribution request to the static handlers of the
 * REAttributionManager given at construction, passing the originating request along.
 */
package app.attribution;

import com.reyun.solar.engine.attribution.REAttributionManager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class REAttributionResponseListener implements Response.ErrorListener, Response.Listener {
    public final REAttributionManager manager;

    public REAttributionResponseListener(REAttributionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        REAttributionManager.onAttributionRequestFailed(this.manager, error, request);
    }

    @Override
    public void onResponse(Object jsonResponse, Request request) {
        // The cast requires the request to deliver a JSONObject; any other payload type throws
        // ClassCastException here.
        REAttributionManager.onAttributionResponse(this.manager, (JSONObject) jsonResponse, request);
    }
}
