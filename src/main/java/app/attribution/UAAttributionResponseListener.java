/*
 * Routes network callbacks for an attribution request to the static handlers of the
 * UAAttributionManager given at construction, passing the originating request along.
 */
package app.attribution;

import com.reyun.solar.engine.attribution.UAAttributionManager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class UAAttributionResponseListener implements Response.ErrorListener, Response.Listener {
    public final UAAttributionManager manager;

    public UAAttributionResponseListener(UAAttributionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error, Request request) {
        UAAttributionManager.onAttributionRequestFailed(this.manager, error, request);
    }

    @Override
    public void onResponse(Object jsonResponse, Request request) {
        // The cast requires the request to deliver a JSONObject; any other payload type throws
        // ClassCastException here.
        UAAttributionManager.onAttributionResponse(this.manager, (JSONObject) jsonResponse, request);
    }
}
